/*
 * When run, clears FeedListActivity's refreshPending flag, and touches nothing else.
 */
package com.zenvolio.app.module.base.feed.activity;

class FeedListResetLoadingRunnable implements Runnable {
    final FeedListActivity activity;

    FeedListResetLoadingRunnable(FeedListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshPending = false;
    }
}
