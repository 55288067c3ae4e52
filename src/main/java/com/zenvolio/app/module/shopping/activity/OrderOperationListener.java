/*
 * On click, asks the detail activity to request shop settlement for the order captured at
 * construction, by that order's id.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;

class OrderOperationListener implements View.OnClickListener {
    final Order order;
    final OrderDetailActivity activity;

    OrderOperationListener(OrderDetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        activity.requestShopSettle(order.getId());
    }
}
