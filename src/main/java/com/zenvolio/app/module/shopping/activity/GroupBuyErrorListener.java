/*
 * Handles a failed group-buy list request. It runs the base listener's error handling, then stops
 * the activity's loading state for the same refresh or load-more mode.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class GroupBuyErrorListener extends MyResponseErrorListener{
    final GroupBuyActivity activity;
    /**
     * The mode the request was started in, passed unchanged to stopLoading.
     */
    final boolean refresh;

    GroupBuyErrorListener(GroupBuyActivity activity, Context context, boolean refresh) {
        super(context);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        super.onErrorResponse(arg0);
        activity.stopLoading (refresh);
    }
}
