/*
 * Error callback for posting a comment. After the base error handling, it re-enables the send
 * button so the user can try again.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CommentErrorListener extends MyResponseErrorListener {

    final FeedDetailActivity feedActivity;

    CommentErrorListener(FeedDetailActivity feedActivity, Context context) {
        super(context);
        this.feedActivity = feedActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        feedActivity.sendButton.setEnabled(true);
    }
}
