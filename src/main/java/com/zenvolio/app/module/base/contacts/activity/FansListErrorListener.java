/*
 * Handles a failed followers request. After the base error handling it adds the activity's empty
 * view, ends the pull-to-refresh animation and sets the loading footer back to Idle after 500 ms.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

class FansListErrorListener extends MyResponseErrorListener {

    private final FansListActivity activity;

    FansListErrorListener(FansListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.addEmptyView();
        activity.refreshList.onRefreshComplete();
        activity.loadingFooter.setStateDelayed(FooterState.Idle, 500);
    }
}
