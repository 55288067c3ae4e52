/*
 * Loads the next page when the last row comes into view. It does so only if the footer is neither
 * Loading nor TheEnd and at least one full page of 10 items is shown.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.zenvolio.app.view.common.FooterState;

class LastItemListener implements OnLastItemVisibleListener {
    final ActivityListFragment2 fragment;

    LastItemListener(final ActivityListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if(fragment.loadingView.getState() != FooterState.Loading && fragment.loadingView.getState() != FooterState.TheEnd && fragment.activities.size() >= 10) {
            // Setting Loading before the request blocks repeat calls while it is in flight; the
            // response and error listeners move the footer on.
            fragment.loadingView.setState(FooterState.Loading);
            fragment.requestActivities();
        }
    }
}
