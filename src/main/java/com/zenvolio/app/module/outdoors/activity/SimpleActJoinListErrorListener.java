/*
 * Error listener for the list load on this screen. After the base listener handles the error, it
 * ensures the empty view is in place and sets the loading footer back to Idle after 500 ms.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class SimpleActJoinListErrorListener extends MyResponseErrorListener {
    final ActivityActivitiyerListActivity activity;
    SimpleActJoinListErrorListener(ActivityActivitiyerListActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.ensureEmptyView();
        activity.loadingFooter.setStateDelayed(FooterState.Idle, 500L);
    }
}
