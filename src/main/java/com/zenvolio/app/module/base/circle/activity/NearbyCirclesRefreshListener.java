package com.zenvolio.app.module.base.circle.activity;

import com.zenvolio.app.view.common.FooterState;

/**
 * Loads the next page of nearby circles when the last list item becomes visible. It does so only
 * while the footer is Idle and no pull-to-refresh is running.
 */
class NearbyCirclesRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener {
    final NearbyCirclesActivity activity;

    NearbyCirclesRefreshListener(NearbyCirclesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLastItemVisible() {
        if (activity.loadingFooter.getState()
                .equals(FooterState.Idle) && !activity.listView.isRefreshing()) {
            // Setting Loading before the call makes repeated visibility events skip until a
            // response or error listener moves the footer on.
            activity.loadingFooter.setState(FooterState.Loading);
            activity.loadClubs(false, false);
        }
    }
}
