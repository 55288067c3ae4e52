/*
 * Error callback for VideoPlayerFragment network requests. It adds nothing of its own and passes
 * each VolleyError straight to MyResponseErrorListener's handling.
 */
package com.zenvolio.app.module.base.video.detail;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.android.volley.VolleyError;

class ErrorResponseListener extends MyResponseErrorListener {

    final VideoPlayerFragment owner;

    ErrorResponseListener(VideoPlayerFragment owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
