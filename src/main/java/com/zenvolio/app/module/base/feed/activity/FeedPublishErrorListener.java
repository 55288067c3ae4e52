/*
 * Error callback for a publish request. After the base error handling it hands the failure to
 * onPublishFailed, like the other publish error listeners.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FeedPublishErrorListener extends MyResponseErrorListener {
    final FeedPublishActivity activity;

    FeedPublishErrorListener(FeedPublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.onPublishFailed();
    }
}
