/*
 * Click handler for an order row's second action button; it is built for each row with that row's
 * OrderItem and asks the adapter's owning OutdoorOrderListFragment to show the pay dialog for it.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.view.View;

import com.zenvolio.app.module.outdoors.bean.OrderItem;

class OrderSecondButtonListener implements View.OnClickListener {
        final OrderItemAdapter adapter;
        final OrderItem item;

        OrderSecondButtonListener(OrderItemAdapter adapter, OrderItem item) {
            this.adapter = adapter;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            adapter.owner.showPayDialog(item);
        }
    }
