package com.zenvolio.app.module.base.feed.callback;

/**
 * Shows the empty view only while the feed list holds no items.
 */
class EmptyStateRunnable implements Runnable {
    final FeedListFragment feedFragment;

    EmptyStateRunnable(FeedListFragment feedFragment) {
        this.feedFragment = feedFragment;
    }

    @Override
    public void run() {
        this.feedFragment.listView.setEmptyVisible(this.feedFragment.feeds.size() == 0);
    }
}
