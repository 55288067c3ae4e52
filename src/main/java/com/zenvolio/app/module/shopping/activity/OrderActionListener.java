/*
 * Starts order creation on the detail activity with the id of the order captured at construction,
 * so the click uses that order even if the activity later holds another.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;

class OrderActionListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final Order order;

    OrderActionListener(OrderDetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        activity.startCreateOrder(order.getId());
    }
}
