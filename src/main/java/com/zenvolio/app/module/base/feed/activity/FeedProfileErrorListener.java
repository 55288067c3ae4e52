/*
 * Error callback for the feed profile request. It only runs the base error handling and leaves the
 * detail activity's header as it is.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FeedProfileErrorListener extends MyResponseErrorListener {

    final FeedDetailActivity feedActivity;

    FeedProfileErrorListener(FeedDetailActivity feedActivity, Context context) {
        super(context);
        this.feedActivity = feedActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
