/*
 * Pulling the nearby circles list down calls loadClubs(false, true), the same call
 * NearbyLocationListener makes after a location result.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.widget.ListView;

class NearbyCirclesPullRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
    final NearbyCirclesActivity activity;

    NearbyCirclesPullRefreshListener(NearbyCirclesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        activity.loadClubs(false, true);
    }
}
