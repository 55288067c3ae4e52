/*
 * Handles the add-comment reply for one send. On success it resets the input fragment for the next
 * comment. It then builds a Comment from the sent text, the server's id and timestamp and the
 * current user role. It hands that Comment to the hosting activity if the activity implements
 * CommentAddedCallback.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentAddResponse;

class CommentSendListener extends MyResponseListener<ComponentCommentAddResponse> {

    /**
     * Values captured when the request was made, because the input may change before the reply
     * arrives.
     */
    final long replyId;
    final String content;
    final String replyName;
    final CommentInputFragment outer;

    CommentSendListener(CommentInputFragment outer, Context activity, String content, String replyName, long replyId) {
        super(activity);
        this.outer = outer;
        this.content = content;
        this.replyName = replyName;
        this.replyId = replyId;
    }

    @Override
    public void onResponse(ComponentCommentAddResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            outer.replyTarget = null;
            // Clearing the text also runs CommentTextWatcher, which keeps the send button disabled
            // because the text is now empty.
            outer.commentInput.setText("");

            Comment comment = new Comment();
            comment.setComment(content);
            comment.setCtime(response.getTimestamp());
            comment.setId(response.getId());
            comment.setIid(AppApplication.getCurrentUserRole(outer.activity.getRoleId()).getInterestId());
            comment.setImgPath(AppApplication.getCurrentUserRole(outer.activity.getRoleId()).getImgPath());
            comment.setRoleId(AppApplication.getCurrentUserRole(outer.activity.getRoleId()).getId());
            comment.setNickName(AppApplication.getCurrentUserRole(outer.activity.getRoleId()).getNickname());
            comment.setReplyname(replyName);
            comment.setReplyId(replyId);
            // If the activity does not implement the callback, the built comment is passed
            // nowhere.
            if (outer.getActivity() instanceof CommentAddedCallback) {
                ((CommentAddedCallback) outer.getActivity()).onCommentAdded(comment);
            }
        }
    }
}
