package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;

/**
 * Used at status 7; opens the same delete dialog as the other delete listeners.
 */
class DeleteExpiredOrderClickListener implements View.OnClickListener{
    final OrderListAdapter adapter;
    final Order order;

    DeleteExpiredOrderClickListener(OrderListAdapter param1, Order param2) {
        adapter = param1;
        order = param2;
    }

    public void onClick(View paramView) {
        adapter.fragment.showDeleteDialog(order);
    }
}
