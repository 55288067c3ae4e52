package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;
import com.zenvolio.app.view.common.FooterState;

/**
 * Handles a failed "my activities" request.
 */
class MyActivitiesErrorListener extends MyResponseErrorListener {

    final MyActivityListFragment owner;

    MyActivitiesErrorListener(MyActivityListFragment owner, Context fragmentActivity) {
        super(fragmentActivity);
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        // The footer goes back to Idle after 500 ms so load-more can be tried again. The
        // listView.onRefreshComplete() call matches the one on the success path.
        owner.loadMoreFooter.setStateDelayed(FooterState.Idle,500L);
        owner.listView.onRefreshComplete();
    }
}
