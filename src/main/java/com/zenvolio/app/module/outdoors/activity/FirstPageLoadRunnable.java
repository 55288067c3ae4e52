/*
 * Refreshes the empty state of the first tab page. Page 0 of tabPages is cast to an order list
 * fragment, so that page must be one.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.module.outdoors.activitylist.OutdoorOrderListFragment;

class FirstPageLoadRunnable implements Runnable {
    final OutdoorOrderPageActivity activity;

    FirstPageLoadRunnable(OutdoorOrderPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ((OutdoorOrderListFragment)activity.tabPages.get(0)).updateEmptyState();
    }
}
