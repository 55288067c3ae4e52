/*
 * Updates the empty state of the first order list fragment of GoodsOrdersActivity.
 */
package com.zenvolio.app.module.shopping.activity;

import com.zenvolio.app.module.shopping.fragment.OrderListFragment;

class OrdersRefreshRunnable implements Runnable {

    final GoodsOrdersActivity activity;

    OrdersRefreshRunnable(GoodsOrdersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Index 0 must hold an OrderListFragment.
        OrderListFragment fragment = (OrderListFragment) activity.fragments.get(0);
        fragment.updateEmptyState();
    }
}
