/*
 * Refreshes the empty state of the tab page at the index given at construction. The page is cast
 * to an order list fragment, so it must be one.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.module.outdoors.activitylist.OutdoorOrderListFragment;

class PageIndexLoadRunnable implements Runnable {
    final OutdoorOrderPageActivity activity;
    final int index;

    PageIndexLoadRunnable(OutdoorOrderPageActivity activity,int index) {
        this.activity = activity;
        this.index=index;
    }

    @Override
    public void run() {
        ((OutdoorOrderListFragment)activity.tabPages.get(index)).updateEmptyState();
    }
}
