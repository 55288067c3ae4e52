/*
 * Handles the server reply to a posted comment or reply. The text, reply flag and reply target id
 * are captured when the request is made, because the input box is cleared only after success. On
 * success it raises the feed's reply counter, closes the emoji panel and soft keyboard, and builds
 * a local FeedComment from the current user's role. It appends that comment when every comment
 * page is loaded, then empties the input. On failure it shows a toast.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.util.DateUtil;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedComment;
import com.zenvolio.app.network.restful.api.request.feed.FeedsCommentResponse;
import com.zenvolio.app.view.common.FooterState;
import com.zenvolio.app3013.R;

class CommentResponseListener extends MyResponseListener {

    final FeedDetailActivity feedActivity;
    final String commentText;
    final boolean isReply;
    final Long replyId;

    CommentResponseListener(FeedDetailActivity feedActivity, Context context, String commentText, boolean isReply, Long replyId) {
        super(context);

        this.feedActivity = feedActivity;
        this.commentText = commentText;
        this.isReply = isReply;
        this.replyId = replyId;
    }

    public void handleCommentResponse(FeedsCommentResponse response) {
        super.onResponse(response);
        // The send button is re-enabled on success and on failure alike.
        feedActivity.sendButton.setEnabled(true);
        if (response.isSuccess()) {
            feedActivity.feed.setRelpyNum(feedActivity.feed.getRelpyNum() + 1);
            // Concatenating with an empty string turns the count into text, so 4 replies shows
            // "4".
            feedActivity.commentText.setText("" + feedActivity.feed.getRelpyNum());
            if (feedActivity.emojiPanel.getVisibility() == View.VISIBLE) {
                feedActivity.emotionButton.setImageResource(R.drawable.ic_emotion_selector);
                feedActivity.emojiPanel.setVisibility(View.GONE);
            }
            BaseUtils.hideSoftInput(feedActivity);
            //刷新评论
            FeedComment fc = new FeedComment();
            // The comment id comes from the server reply; the content is the captured text, not
            // whatever the input holds now.
            fc.setCommentId(response.getCommentId());
            fc.setContent(commentText);
            if (isReply) {
                fc.setReplyId(replyId);
                fc.setReplyName(feedActivity.replyName);
            }
            fc.setActionTime(DateUtil.getNow());
            fc.setSenderId(AppApplication.getCurrentUserRole(feedActivity.userId)
                    .getId());
            fc.setSenderName(AppApplication
                    .getCurrentUserRole(feedActivity.userId).getNickname());
            fc.setSenderImg(AppApplication
                    .getCurrentUserRole(feedActivity.userId).getImgPath());
            // The comment is appended locally only when the footer is in TheEnd state, so it lands
            // after the last loaded comment.
            if (feedActivity.footerLoader.getState() == FooterState.TheEnd) {
                feedActivity.adapter.addComment(fc);
                feedActivity.adapter.notifyDataSetChanged();
                feedActivity.showKeyboardDelayed();

            }
            feedActivity.commentInput.setText("");
            feedActivity.resetCommentHint(false);
        } else {
            // On failure the typed text stays in the input, because clearing happens only in the
            // success branch.
            BaseUtils.showToastShort(feedActivity, "评论失败");
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCommentResponse((FeedsCommentResponse) response);
    }
}
