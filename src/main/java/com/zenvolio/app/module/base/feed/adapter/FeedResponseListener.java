/*
 * Success callback for an ad praise request, the counterpart of FeedErrorListener: after the base
 * listener sees the reply, it clears adPraiseInProgress and either redraws the list or, when the
 * reply reports failure, calls unpraiseAd.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class FeedResponseListener extends MyResponseListener {
    final FeedListAdapter adapter;

    FeedResponseListener(FeedListAdapter feedListAdapter, Context context) {
        super(context);
        this.adapter = feedListAdapter;
    }

    public void handleResponse(ApiResponse apiResponse) {
        super.onResponse(apiResponse);
        this.adapter.adPraiseInProgress = false;
        if (apiResponse.isSuccess()) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.unpraiseAd();
        }
    }

    @Override
    public void onResponse(Object apiResponse) {
        handleResponse((ApiResponse) apiResponse);
    }
}
