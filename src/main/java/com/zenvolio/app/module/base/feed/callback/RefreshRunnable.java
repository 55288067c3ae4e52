package com.zenvolio.app.module.base.feed.callback;

/**
 * Posted work that calls listView.setRefreshing(true) on the fragment's list.
 */
class RefreshRunnable implements Runnable {

    final FeedListFragment fragment;

    RefreshRunnable(FeedListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setRefreshing(true);
    }
}
