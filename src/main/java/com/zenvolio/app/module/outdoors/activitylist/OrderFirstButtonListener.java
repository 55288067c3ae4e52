/*
 * Click handler for an order row's first action button; it is built for each row with that row's
 * OrderItem and asks the adapter's owning OutdoorOrderListFragment to cancel that order.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;

import com.zenvolio.app.module.outdoors.bean.OrderItem;

class OrderFirstButtonListener implements View.OnClickListener {
        final OrderItemAdapter adapter;
        final OrderItem item;

        OrderFirstButtonListener(OrderItemAdapter adapter, OrderItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            adapter.owner.cancelOrder(item);
        }
    }
