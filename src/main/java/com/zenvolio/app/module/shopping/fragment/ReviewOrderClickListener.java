package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;

/**
 * Opens commenting for this order; used at status 4.
 */
class ReviewOrderClickListener implements View.OnClickListener{
    final OrderListAdapter adapter;
    final Order order;

    ReviewOrderClickListener(OrderListAdapter param1, Order param2) {
        adapter = param1;
        order = param2;
    }

    public void onClick(View paramView) {
        adapter.fragment.startComment(order);
    }
}
