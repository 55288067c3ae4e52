/*
 * Error callback for an image-feed create request. It lets the base listener handle the Volley
 * error first, then clears the fragment's sending flag, which the success listener also clears.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class FeedImageCreateErrorListener extends MyResponseErrorListener {

    final FeedListFragment fragment;

    FeedImageCreateErrorListener(FeedListFragment feedListFragment, Context context) {
        super(context);
        this.fragment = feedListFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.fragment.sending = false;
    }
}
