/*
 * Click handler for an order row's secondary action. It passes the owning adapter's fragment and
 * the order's id, both bound at construction, to OrderListFragment.submitSettle.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;

class OrderSecondaryClickListener implements View.OnClickListener {

    final Order order;
    final OrderListAdapter holder;

    OrderSecondaryClickListener(OrderListAdapter holder, Order order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        // Checks first whether the balance may be paid yet.
        OrderListFragment.submitSettle(holder.fragment, order.getId());
    }
}
