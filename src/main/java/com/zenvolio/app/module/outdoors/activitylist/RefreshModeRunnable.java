package com.zenvolio.app.module.outdoors.activitylist;

/**
 * Posted 500 ms after onCustomInit. Passes true to listView.setRefreshing only when there are no activities.
 */
class RefreshModeRunnable implements Runnable {
    final ActivityListFragment2 fragment;

    RefreshModeRunnable(final ActivityListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setRefreshing((fragment.activities == null) || fragment.activities.size() == 0);
    }
}
