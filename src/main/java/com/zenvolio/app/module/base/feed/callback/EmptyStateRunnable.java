package com.zenvolio.app.module.base.feed.callback;

/**
 * Starts a refresh, showing its header only while the feed list holds no items.
 */
class EmptyStateRunnable implements Runnable {
    final FeedListFragment feedFragment;

    EmptyStateRunnable(FeedListFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void run() {
        this.feedFragment.listView.setRefreshing(this.feedFragment.feeds.size() == 0);
    }
}
