/*
 * Handles a failed list request for ActivityActivitiyerListActivity: after the shared error
 * handling, it makes sure the empty view is set up and returns the loading footer to idle.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class ActivitiyerListErrorListener extends MyResponseErrorListener {

    final ActivityActivitiyerListActivity activity;
    ActivitiyerListErrorListener(ActivityActivitiyerListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.ensureEmptyView();
        // Idle is set after a 500 ms delay rather than at once, so the footer keeps its current
        // state for that time.
        activity.loadingFooter.setStateDelayed(FooterState.Idle, 500L);
    }
}
