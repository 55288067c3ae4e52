/*
 * Updates the empty state of the order list fragment at a given index in GoodsOrdersActivity.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.module.shopping.fragment.OrderListFragment;

class OrdersFragmentRefreshRunnable implements Runnable {

    final GoodsOrdersActivity activity;
    final int index;

    OrdersFragmentRefreshRunnable(GoodsOrdersActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        // The entry at index must be an OrderListFragment, or the cast fails.
        OrderListFragment fragment = (OrderListFragment) activity.fragments.get(index);
        fragment.updateEmptyState();
    }
}
