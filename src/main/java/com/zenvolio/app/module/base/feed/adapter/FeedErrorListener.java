/*
 * Error callback for an ad praise request: after the base listener handles the Volley error, it
 * clears adPraiseInProgress and calls unpraiseAd to revert the adapter's ad praise state.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FeedErrorListener extends MyResponseErrorListener {
    final FeedListAdapter adapter;

    FeedErrorListener(FeedListAdapter feedListAdapter, Context context) {
        super(context);
        this.adapter = feedListAdapter;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.adapter.adPraiseInProgress = false;
        this.adapter.unpraiseAd();
    }
}
