/*
 * Click handler for the review button on status-4 rows. It hands the bound order to the fragment's
 * startComment.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;

class ReviewOrderClickListener implements View.OnClickListener{
    final OrderListAdapter adapter;
    final Order order;

    ReviewOrderClickListener(OrderListAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    public void onClick(View view) {
        adapter.fragment.startComment(order);
    }
}
