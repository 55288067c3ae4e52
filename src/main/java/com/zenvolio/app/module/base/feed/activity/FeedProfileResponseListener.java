/*
 * Success callback for the feed profile request. onResponse casts the reply to
 * FeedsProfileResponse. When the server reports success, it stores the returned feed on the
 * activity and rebuilds the header from it.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedsProfileResponse;

class FeedProfileResponseListener extends MyResponseListener {

    final FeedDetailActivity feedActivity;

    FeedProfileResponseListener(FeedDetailActivity feedActivity, Context context) {
        super(context);
        this.feedActivity = feedActivity;
    }

    public void handleProfileResponse(FeedsProfileResponse response) {
        super.onResponse(response);
        // On failure the feed the activity already holds stays in place.
        if(response.isSuccess()) {
            feedActivity.feed = response.getFeed();
            feedActivity.setupHeader();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleProfileResponse((FeedsProfileResponse) response);
    }
}
