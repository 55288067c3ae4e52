/*
 * Receives the reply to a cheer request for a FeedListAdapter and settles the praise state: after
 * the base listener sees the reply, success redraws the list and failure calls undoPraise to roll
 * the praise back.
 */
package com.zenvolio.app.module.base.feed.adapter;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.feed.FeedsCheerResponse;

class CheerResponseListener extends MyResponseListener {
    final FeedListAdapter adapter;

    CheerResponseListener(FeedListAdapter feedListAdapter, Context context) {
        super(context);
        this.adapter = feedListAdapter;
    }

    public void handleCheerResponse(FeedsCheerResponse feedsCheerResponse) {
        super.onResponse(feedsCheerResponse);
        // Cleared on both outcomes, before branching, so the flag does not stay set once any reply
        // has arrived.
        this.adapter.cheerInProgress = false;
        if (feedsCheerResponse.isSuccess()) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.undoPraise();
        }
    }

    @Override
    public void onResponse(Object feedsCheerResponse) {
        handleCheerResponse((FeedsCheerResponse) feedsCheerResponse);
    }
}
