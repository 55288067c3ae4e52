/*
 * On any request failure, schedules the next comment poll 5000 ms later, so a failed request does
 * not end the polling chain. The parent's error handling is not called.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CommentsErrorListener extends MyResponseErrorListener {
    final CommentFragment fragment;

    CommentsErrorListener(CommentFragment comPropertyActivity, Context context) {
        super(context);
        fragment = comPropertyActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.handler.sendEmptyMessageDelayed(PollHandler.POLL_COMMENT, 5000);
    }
}
