/*
 * Delayed step posted by GroupBuyRefreshListener; when run, it asks that listener's activity to
 * update its header visibility.
 */
package com.zenvolio.app.module.shopping.activity;

class GroupBuyRefreshRunnable implements Runnable {
    final GroupBuyRefreshListener listener;

    GroupBuyRefreshRunnable(GroupBuyRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.updateHeaderVisibility();
    }
}
