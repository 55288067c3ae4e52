/*
 * Handles the reply to an action on one order row; it keeps the item and its list position so that
 * on success the owner can update just that row's status.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.zenvolio.app.module.outdoors.bean.OrderItem;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class OrderItemResponseListener extends MyResponseListener {

        final OutdoorOrderListFragment owner;
        final OrderItem item;
        final int position;

        OrderItemResponseListener(OutdoorOrderListFragment owner, Context context, OrderItem item, int position) {
            super(context);
            this.owner = owner;
            this.item = item;
            this.position = position;
        }

        @Override
        public void onResponse(Object response) {
            handleResponse((ApiResponse) response);
        }

        public void handleResponse(ApiResponse response) {
            super.onResponse(response);
            // A failed reply gets only the base handling and leaves the row unchanged.
            if (response.isSuccess()) {
                owner.updateStatus(item, position);
            }
        }
    }
