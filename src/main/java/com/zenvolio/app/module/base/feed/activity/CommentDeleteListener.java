/*
 * Applies the server reply to a comment delete request on the feed detail screen. On success it
 * lowers the feed's reply count by one and shows the new count, removes the matching detail row,
 * adds the empty-comments row when no comments remain, and refreshes the adapter. Either way a
 * short toast reports the outcome.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.feed.bean.FeedDetail;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedComment;
import com.zenvolio.app.network.restful.api.request.feed.FeedsCommentsDestroyResponse;

import java.util.List;

class CommentDeleteListener extends MyResponseListener {
    final FeedDetailActivity activity;
    final Long commentId;

    CommentDeleteListener(FeedDetailActivity activity, Context context, Long commentId) {
        super(context);
        this.activity = activity;
        this.commentId = commentId;
    }

    /**
     * The base onResponse runs first, so its shared handling happens before any activity state is
     * changed.
     */
    public void onCommentDeleted(FeedsCommentsDestroyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.feed.setRelpyNum(activity.feed.getRelpyNum() - 1);
            activity.commentText.setText("" + activity.feed.getRelpyNum());
            List<FeedDetail> list = activity.adapter.getDetails();
            for (int i = 0; i < list.size(); i++) {
                FeedComment comment = list.get(i).getFeedComment();
                if (comment != null && comment.getCommentId() == commentId) {
                    // The break stops at the first matching row, so only one row is removed even
                    // if ids repeat, and the loop never reads past a removed index.
                    activity.adapter.getDetails().remove(i);
                    break;
                }
            }
            // This check runs after the removal. For example, deleting the only comment leaves
            // zero, so the empty placeholder row is added.
            if (activity.adapter.getComments().size() == 0) {
                activity.adapter.addEmptyComments();
            }
            activity.adapter.notifyDataSetChanged();
            BaseUtils.showToastShort(activity, "已删除");
        } else {
            BaseUtils.showToastShort(activity, "删除失败");
        }
    }

    @Override
    public void onResponse(Object o) {
        // The untyped response is cast here; a reply of any other type throws ClassCastException.
        onCommentDeleted((FeedsCommentsDestroyResponse) o);
    }
}
