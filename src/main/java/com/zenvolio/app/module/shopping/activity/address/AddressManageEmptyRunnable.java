package com.zenvolio.app.module.shopping.activity.address;

/**
 * Starts a refresh, showing its header when addresses is empty. Does nothing if listView is not set yet.
 */
class AddressManageEmptyRunnable implements Runnable {
    final AddressManageActivity activity;

    AddressManageEmptyRunnable(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.listView != null) {
            activity.listView.setRefreshing(activity.addresses.size() == 0);
        }
    }
}
