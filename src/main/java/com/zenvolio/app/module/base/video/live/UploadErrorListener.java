/*
 * Volley error listener that lets MyResponseErrorListener handle the error with the given context
 * first, then re-enables the view passed in, if any, so it can be clicked again.
 */
package com.zenvolio.app.module.base.video.live;

import android.content.Context;
import android.view.View;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class UploadErrorListener extends MyResponseErrorListener {
    final LiveUploadActivity activity;
    final View view;

    UploadErrorListener(LiveUploadActivity activity, Context context, View view) {
        super(context);
        this.activity = activity;
        this.view = view;
    }

    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        if (this.view != null) {
            this.view.setEnabled(true);
        }
    }
}
