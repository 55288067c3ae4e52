package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;

/**
 * Click handler for an order row whose group buy has ended: the balance of the order bound at
 * construction is paid on the confirm screen.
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
        OrderListFragment.launchCreateOrder(holder.fragment, order.getId());
    }
}
