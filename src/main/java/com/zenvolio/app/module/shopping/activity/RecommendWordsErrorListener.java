/*
 * When a recommendation-list request fails, this runs the base error handling, returns the footer
 * to Idle after 500 ms so loading can be tried again, and ends the pull-to-refresh indicator.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class RecommendWordsErrorListener extends MyResponseErrorListener {

    private final RecommendWordsActivity activity;

    RecommendWordsErrorListener(RecommendWordsActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.footerLoader.setStateDelayed(FooterState.Idle, 500L);
        this.activity.listView.onRefreshComplete();
    }
}
