/*
 * After a failed recommended-circle list request, runs the base error handling, ends the
 * pull-to-refresh animation and returns the loading footer to Idle.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class CirclesRecommendErrorListener extends MyResponseErrorListener {
    final CirclesRecommendActivity activity;

    CirclesRecommendErrorListener(CirclesRecommendActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.listView.onRefreshComplete();
        // The footer returns to Idle after a 500 ms delay, while the unsuccessful-reply path in
        // CirclesRecommendResponseListener sets it at once.
        activity.loadingFooter.setStateDelayed(FooterState.Idle, 500L);
    }
}
