/*
 * When run, it switches the activity's pull-to-refresh list into its refreshing state.
 */
package com.zenvolio.app.module.shopping.activity;

class GroupBuyLoadRunnable implements Runnable {
    final GroupBuyActivity activity;

    GroupBuyLoadRunnable(GroupBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setRefreshing(true);
    }
}
