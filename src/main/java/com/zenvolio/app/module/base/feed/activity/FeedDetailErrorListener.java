/*
 * Error listener for the feed detail request. It only delegates to the base error handling; the
 * stored activity reference is not used.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FeedDetailErrorListener extends MyResponseErrorListener {
    final FeedDetailActivity activity;

    FeedDetailErrorListener(FeedDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
