/*
 * Opens ShoppingLogisticsActivity for an order, passing its iid, transport number, transport
 * company and indent uid as read from the Order at tap time.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;

class LogisticsClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    /**
     * The order whose shipment is shown; it is held by reference, so each tap reads its current
     * values.
     */
    final Order order;

    LogisticsClickListener(OrderDetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = ShoppingLogisticsActivity.newIntent(activity, order.getIid(),
                order.getTransport_number(),
                order.getTransport_company(),
                order.getIndent_uid());
        activity.startActivity(intent);
    }
}
