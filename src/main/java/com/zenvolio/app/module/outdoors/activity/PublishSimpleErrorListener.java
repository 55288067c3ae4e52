/*
 * Handles a network error from the simple-publish request. After the base error handling, it
 * resets the activity's uploadingImages flag to false, shows a fixed toast and hides the progress
 * indicator.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class PublishSimpleErrorListener extends MyResponseErrorListener {

    final PublishSimpleActActivity activity;

    PublishSimpleErrorListener(PublishSimpleActActivity publishsimpleactactivity, Context context)
    {
        super(context);
        activity = publishsimpleactactivity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        // The flag is reset before the toast and hide, so it is already false once the error
        // shows.
        activity.uploadingImages = false;
        BaseUtils.showToastShort(activity, "\u53D1\u5E03\u5931\u8D25");
        activity.hideProgress();
    }
}
