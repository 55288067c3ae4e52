/*
 * Error callback for a publish request. After the base error handling it calls onPublishFailed,
 * the same path a rejected response takes in FeedPublishCreateListener.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FeedPublishCreateErrorListener extends MyResponseErrorListener {
    final FeedPublishActivity activity;

    FeedPublishCreateErrorListener(FeedPublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.onPublishFailed();
    }
}
