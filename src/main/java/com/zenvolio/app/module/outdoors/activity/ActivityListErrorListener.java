/*
 * Handles a failed list request for ActivityActivitiyerListActivity. The base error handling runs
 * first, then the screen makes sure its empty view is shown and moves its loading footer back to
 * Idle.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class ActivityListErrorListener extends MyResponseErrorListener {
    final ActivityActivitiyerListActivity activity;

    ActivityListErrorListener(ActivityActivitiyerListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.ensureEmptyView();
        // The footer returns to Idle 500 ms later rather than at once.
        this.activity.loadingFooter.setStateDelayed(FooterState.Idle, 500);
    }
}
