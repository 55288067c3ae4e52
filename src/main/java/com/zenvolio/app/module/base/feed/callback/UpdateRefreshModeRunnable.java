/*
 * Shows the list's refreshing indicator while the fragment has no feeds and stops it once there is
 * at least one.
 */
package com.zenvolio.app.module.base.feed.callback;

class UpdateRefreshModeRunnable implements Runnable {

    final FeedListFragment fragment;

    UpdateRefreshModeRunnable(FeedListFragment feedListFragment) {
        this.fragment = feedListFragment;
    }

    @Override
    public void run() {
        this.fragment.listView.setRefreshing(this.fragment.feeds.size() == 0);
    }
}
