/*
 * Runs the base error handling for a failed bonus bill request, then puts the activity's footer
 * loader back to Idle. This lets TeamIncomeRefreshListener start another load the next time the
 * last item shows.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class BonusBillErrorListener extends MyResponseErrorListener {
    final TeamIncomeBonusDetailActivity activity;

    BonusBillErrorListener(TeamIncomeBonusDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.footerLoader.setState(FooterState.Idle);
    }
}
