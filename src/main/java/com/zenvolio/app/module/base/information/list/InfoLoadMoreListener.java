/*
 * Loads the next page when the last row scrolls into view.
 */
package com.zenvolio.app.module.base.information.list;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class InfoLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {
    final InformationListFragment fragment;

    InfoLoadMoreListener(InformationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        // Loading blocks repeat triggers until a response listener resets the footer, TheEnd
        // blocks paging after a short page, and fewer than 10 items (one page size) means no
        // further page was asked for.
        if (fragment.loadingView.getState() != FooterState.Loading && fragment.loadingView.getState() != FooterState.TheEnd && fragment.newsList.size() >= 10) {
            fragment.loadingView.setState(FooterState.Loading);
            fragment.loadNews();
        }
    }
}
