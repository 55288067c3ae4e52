/*
 * Success callback for a publish request. onResponse casts the raw response to FeedCreateResponse
 * and runs the base handling. Then onPublishSuccess receives the server feed id, or
 * onPublishFailed runs if the response reports failure.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedCreateResponse;

class FeedPublishCreateListener extends MyResponseListener {
    final FeedPublishActivity activity;

    FeedPublishCreateListener(FeedPublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleCreateResponse(FeedCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            this.activity.onPublishSuccess(response.getFeedId());
        } else {
            this.activity.onPublishFailed();
        }
    }

    @Override
    public void onResponse(Object response) {
        // Any response that is not a FeedCreateResponse throws ClassCastException here.
        handleCreateResponse((FeedCreateResponse) response);
    }
}
