/*
 * Ends the loading indicator after a failed commission bill request. The isRefresh flag, fixed
 * when the listener is built, decides which indicator ends: either the pull-to-refresh list is
 * told the refresh is complete, or the footer goes back to Idle so a later load-more can start.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class CommissionBillErrorListener extends MyResponseErrorListener {
    final CommissionDetailActivity activity;
    final boolean isRefresh;

    CommissionBillErrorListener(CommissionDetailActivity activity, Context context, boolean isRefresh) {
        super(context);
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        if (this.isRefresh) {
            this.activity.listView.onRefreshComplete();
        } else {
            this.activity.footerView.setState(FooterState.Idle);
        }
    }
}
