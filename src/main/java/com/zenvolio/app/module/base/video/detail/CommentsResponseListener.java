/*
 * Handles a newest-comments response after running the parent's onResponse. An unsuccessful
 * response stops here and schedules no further poll. A successful one schedules the next poll in
 * 5000 ms and hands its comment list to the fragment, which ignores a null or empty list.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.zenvolio.app.network.restful.api.request.livevideo.ComponentCommentNewestResponse;

import java.util.List;

class CommentsResponseListener extends MyResponseListener {
    final CommentFragment fragment;

    CommentsResponseListener(CommentFragment comPropertyActivity, Context context) {
        super(context);
        fragment = comPropertyActivity;
    }

    public void handleResponse(ComponentCommentNewestResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) return;
        fragment.handler.sendEmptyMessageDelayed(PollHandler.POLL_COMMENT, 5000);
        List<Comment> comments = response.getComments();
        fragment.addComments(comments);
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((ComponentCommentNewestResponse) response);
    }
}
