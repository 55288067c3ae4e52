/*
 * Asks the fragment for the next page when the list's last item becomes visible.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class BaseListLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final BaseActivityListFragment fragment;

    BaseListLoadMoreListener(BaseActivityListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        // Skips the call while a load is running or the end was reached. Setting the footer to
        // Loading first blocks repeat triggers until loadData resets it.
        if (fragment.loadMoreFooter.getState() != FooterState.Loading
                && fragment.loadMoreFooter.getState() != FooterState.TheEnd) {
                fragment.loadMoreFooter.setState(FooterState.Loading);
                fragment.loadData(false,false);

        }
    }
}
