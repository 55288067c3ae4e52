/*
 * Pulling the recommended circles list down starts a fresh load through the activity's loadClubs.
 * Ending the refresh animation is left to the response and error listeners.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.widget.ListView;

class CirclesRecommendRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener<ListView> {
    final CirclesRecommendActivity activity;

    CirclesRecommendRefreshListener(CirclesRecommendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<ListView> refreshView) {
        activity.loadClubs(false, true);
    }
}
