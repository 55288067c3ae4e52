/*
 * Loads more bnbs when the list's last row shows. It does nothing if the footer already reads
 * Loading or TheEnd, or if fewer than 10 items (one page) are listed. Otherwise it marks the
 * footer Loading and calls requestList with the current page.
 */
package com.zenvolio.app.module.base.bnb.list;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final BnbListFragment fragment;

    LoadMoreListener(BnbListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        if (fragment.loadingView.getState() != FooterState.Loading
                && fragment.loadingView.getState() != FooterState.TheEnd && fragment.bnbList.size() >= 10) {
            fragment.loadingView.setState(FooterState.Loading);
            fragment.requestList();
        }

    }
}
