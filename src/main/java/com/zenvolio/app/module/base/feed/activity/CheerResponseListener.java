/*
 * Success callback for a cheer request. onResponse casts the reply to FeedsCheerResponse and
 * passes it to handleCheerResponse. That method clears the praising flag, then either refreshes
 * the praise view or reverts the local praise mark when the server reports failure.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedsCheerResponse;

class CheerResponseListener extends MyResponseListener {

    final FeedDetailActivity feedActivity;

    CheerResponseListener(FeedDetailActivity feedActivity, Context context) {
        super(context);
        this.feedActivity = feedActivity;
    }

    public void handleCheerResponse(FeedsCheerResponse response) {
        super.onResponse(response);
        // Nothing is updated once the activity is finishing.
        if (!feedActivity.isFinishing()) {
            feedActivity.praising = false;
            if (response.isSuccess()) {
                feedActivity.refreshPraiseView();
            } else {
                feedActivity.unmarkPraisedLocally();
            }
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCheerResponse((FeedsCheerResponse) response);
    }
}
