package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;

/**
 * Click handler for an order row; it opens the order dialog for the order bound at construction,
 * looked up by its id.
 */
class OrderClickListener implements View.OnClickListener {

    final OrderListAdapter holder;
    final Order order;

    OrderClickListener(OrderListAdapter holder, Order order) {
        this.holder = holder;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        holder.fragment.showOrderDialog(order.getId());
    }
}
