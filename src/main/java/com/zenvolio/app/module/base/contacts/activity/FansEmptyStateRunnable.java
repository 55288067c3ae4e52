/*
 * Shows the pull-to-refresh spinner only while the fans list is empty, and does nothing when
 * refreshList has not been created.
 */
package com.zenvolio.app.module.base.contacts.activity;

class FansEmptyStateRunnable implements Runnable {

    private final FansListActivity activity;

    FansEmptyStateRunnable(FansListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.refreshList != null) {
            activity.refreshList.setRefreshing(activity.fans.size() == 0);
        }
    }
}
