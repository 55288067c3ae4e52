/*
 * Error callback for a cheer request. After the base error handling, it clears the activity's
 * praising flag and reverts the praise that was shown locally.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CheerErrorListener extends MyResponseErrorListener {

    final FeedDetailActivity feedActivity;

    CheerErrorListener(FeedDetailActivity feedActivity, Context context) {
        super(context);
        this.feedActivity = feedActivity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // The activity is not touched once it is finishing, so a late error cannot update a
        // closing screen.
        if (!feedActivity.isFinishing()) {
            feedActivity.praising = false;
            feedActivity.unmarkPraisedLocally();
        }
    }
}
