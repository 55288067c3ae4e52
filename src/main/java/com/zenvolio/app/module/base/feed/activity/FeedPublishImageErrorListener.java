/*
 * Error callback for an image publish request. After the base error handling it calls
 * onPublishFailed on the activity.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FeedPublishImageErrorListener extends MyResponseErrorListener {
    final FeedPublishActivity activity;

    FeedPublishImageErrorListener(FeedPublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.onPublishFailed();
    }
}
