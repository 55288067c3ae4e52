/*
 * Click handler for the delete button that OrderListAdapter shows on status-9 rows. It asks the
 * list fragment to open its delete dialog for the bound order.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;

class DeleteCompletedOrderClickListener implements View.OnClickListener{
    final OrderListAdapter adapter;
    final Order order;

    DeleteCompletedOrderClickListener(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    public void onClick(View view) {
        adapter.fragment.showDeleteDialog(order);
    }
}
