package com.zenvolio.app.module.shopping.activity.address;

/**
 * Starts a refresh, showing its header when addresses is empty. Does nothing if listView is not set yet.
 */
class ChooseAddressRefreshRunnable implements Runnable {
    final ChooseAddressActivity activity;

    ChooseAddressRefreshRunnable(ChooseAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.listView != null) {
            activity.listView.setRefreshing(activity.addresses.size() == 0);
        }
    }
}
