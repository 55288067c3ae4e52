package com.zenvolio.app.module.outdoors.activitylist;

class UpdateEmptyStateRunnable implements Runnable {
    final InfoListFragment fragment;

    UpdateEmptyStateRunnable(InfoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Starts a refresh; true, when the list is null or empty, also shows the header.
        fragment.listView.setRefreshing(fragment.activities == null || fragment.activities.size() == 0);
    }
}
