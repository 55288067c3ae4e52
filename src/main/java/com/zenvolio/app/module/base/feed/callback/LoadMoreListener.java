/*
 * Handles the list reaching its last item by loading more. It moves queryTimestamp to the feed
 * time of the last loaded feed, then starts a load with true.
 */
package com.zenvolio.app.module.base.feed.callback;

import com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.zenvolio.app.module.base.feed.bean.MyFeed;
import com.zenvolio.app.view.common.FooterState;

class LoadMoreListener implements OnLastItemVisibleListener {
    final FeedListFragment fragment;

    LoadMoreListener(FeedListFragment feedListFragment) {
        this.fragment = feedListFragment;
    }

    @Override
    public void onLastItemVisible() {
        if (this.fragment.feeds.size() > 0) {
            this.fragment.queryTimestamp = ((MyFeed) this.fragment.feeds.get(this.fragment.feeds.size() - 1)).getFeedTime();
        }
        // Skips the load while one is already running or the footer shows the end, so repeated
        // last-item events start at most one request.
        if (this.fragment.footerView.getState() != FooterState.Loading && this.fragment.footerView.getState() != FooterState.TheEnd) {
            this.fragment.footerView.setState(FooterState.Loading);
            this.fragment.loadFeeds(true);
        }
    }
}
