/*
 * Puts the list into its refreshing state only while no addresses are loaded. listView must
 * already be set, because it is not null-checked.
 */
package com.zenvolio.app.module.shopping.activity.address;

class AddressManageRefreshRunnable implements Runnable {
    final AddressManageActivity activity;

    AddressManageRefreshRunnable(AddressManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setRefreshing(activity.addresses.size() == 0);
    }
}
