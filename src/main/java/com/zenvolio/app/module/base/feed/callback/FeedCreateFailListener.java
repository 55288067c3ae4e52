/*
 * Runs the base error handling for a failed feed create request and then clears the fragment's
 * sending flag, matching what the create response listeners do.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FeedCreateFailListener extends MyResponseErrorListener {

    final FeedListFragment feedFragment;

    FeedCreateFailListener(FeedListFragment feedFragment, Context context) {
        super(context);
        this.feedFragment = feedFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.feedFragment.sending = false;
    }
}
