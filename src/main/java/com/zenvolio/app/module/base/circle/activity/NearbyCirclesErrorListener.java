/*
 * After a failed nearby-circles request, runs the base error handling, ends the pull-to-refresh
 * animation and sets the footer back to Idle after 500 ms. Returning to Idle lets
 * NearbyCirclesRefreshListener start another page load.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class NearbyCirclesErrorListener extends MyResponseErrorListener {
    final NearbyCirclesActivity activity;

    NearbyCirclesErrorListener(NearbyCirclesActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.listView.onRefreshComplete();
        activity.loadingFooter.setStateDelayed(FooterState.Idle, 500L);
    }
}
