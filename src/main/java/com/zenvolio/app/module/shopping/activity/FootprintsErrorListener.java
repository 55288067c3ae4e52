/*
 * Cleans up after a failed footprints request: for a refresh it ends the pull-to-refresh spinner,
 * otherwise it sets the list footer back to Idle.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class FootprintsErrorListener extends MyResponseErrorListener {

    final GoodsFootprintsActivity activity;
    final boolean refresh;

    FootprintsErrorListener(GoodsFootprintsActivity activity, Context context, boolean refresh) {
        super(context);
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        if (refresh) {
            activity.listView.onRefreshComplete();
        }
        else {
            // Idle is the state FootprintsPullDownListener waits for, so without this reset no
            // further page would load.
            activity.footer.setState(FooterState.Idle);
        }
    }
}
