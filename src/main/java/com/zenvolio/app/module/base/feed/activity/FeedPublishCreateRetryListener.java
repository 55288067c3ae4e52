/*
 * Handles a FeedCreateResponse the same way FeedPublishCreateListener does. After the base
 * handling, success passes the returned feed id to onPublishSuccess and failure calls
 * onPublishFailed.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedCreateResponse;

class FeedPublishCreateRetryListener extends MyResponseListener {
    final FeedPublishActivity activity;

    FeedPublishCreateRetryListener(FeedPublishActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void handleRetryResponse(FeedCreateResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            this.activity.onPublishSuccess(response.getFeedId());
        } else {
            this.activity.onPublishFailed();
        }
    }

    @Override
    public void onResponse(Object response) {
        // The raw response must be a FeedCreateResponse, or this cast throws.
        handleRetryResponse((FeedCreateResponse) response);
    }
}
