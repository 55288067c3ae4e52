/*
 * Click handler for the pay button on status-1 rows. It asks the list fragment to open its pay
 * dialog for the bound order.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;

class PayOrderClickListener implements View.OnClickListener{
    final OrderListAdapter adapter;
    final Order order;

    PayOrderClickListener(OrderListAdapter param1, Order param2) {
        adapter = param1;
        order = param2;
    }

    public void onClick(View paramView) {
        adapter.fragment.showPayDialog(order);
    }
}
