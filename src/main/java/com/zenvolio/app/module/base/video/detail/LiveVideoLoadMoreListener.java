/*
 * Loads the next page when the last row becomes visible, using the footer state as a guard.
 */
package com.zenvolio.app.module.base.video.detail;

import com.zenvolio.app.view.common.FooterState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LiveVideoLoadMoreListener implements PullToRefreshBase.OnLastItemVisibleListener {

    final LiveVideoListFragment fragment;

    LiveVideoLoadMoreListener(LiveVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLastItemVisible() {
        // Loading blocks a second request while one is running, and TheEnd stops loading after a
        // short page; the list listeners set the footer back to Idle.
        if (fragment.loadMoreFooter.getState() != FooterState.Loading && fragment.loadMoreFooter.getState() != FooterState.TheEnd) {
            fragment.loadMoreFooter.setState(FooterState.Loading);
            fragment.loadVideos(false, true);
        }
    }
}
