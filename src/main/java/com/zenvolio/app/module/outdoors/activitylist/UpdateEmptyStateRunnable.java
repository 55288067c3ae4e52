package com.zenvolio.app.module.outdoors.activitylist;

class UpdateEmptyStateRunnable implements Runnable {
    final InfoListFragment fragment;

    UpdateEmptyStateRunnable(InfoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Passes true when the list is null or empty.
        fragment.listView.setRefreshing(fragment.activities == null || fragment.activities.size() == 0);
    }
}
