/*
 * Pull-to-refresh handler: it resets queryTimestamp to the fragment's initial value and loads with
 * false, whereas LoadMoreListener passes true when loading more.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.widget.ListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final FeedListFragment fragment;

    RefreshListener(FeedListFragment feedListFragment) {
        this.fragment = feedListFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        this.fragment.queryTimestamp = this.fragment.getInitialTimestamp();
        this.fragment.loadFeeds(false);
    }
}
