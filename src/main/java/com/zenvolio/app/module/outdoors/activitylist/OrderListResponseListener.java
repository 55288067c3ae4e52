/*
 * Success callback for the order-list request: a successful reply replaces the orders on refresh
 * or appends them on load-more, while a failed one only clears the loading state, as
 * OrderListErrorListener does.
 */
package com.zenvolio.app.module.outdoors.activitylist;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.outdoors.OutdoorListOrderResponse;

class OrderListResponseListener extends MyResponseListener {

        final OutdoorOrderListFragment owner;
        final LoadType loadType;

        OrderListResponseListener(OutdoorOrderListFragment owner, Context context, LoadType type) {
            super(context);
            this.owner = owner;
            this.loadType = type;
        }

        @Override
        public void onResponse(Object response) {
            handleOrderList((OutdoorListOrderResponse) response);
        }

        public void handleOrderList(OutdoorListOrderResponse response) {
            super.onResponse(response);
            // The LoadType given at construction decides which owner method receives the reply.
            if (response.isSuccess()) {
                if (loadType == LoadType.Refresh) {
                    owner.showOrders(response);
                } else if (loadType == LoadType.LoadMore) {
                    owner.appendOrders(response);
                }
            } else {
                // Mirrors the error listener, so a rejected reply still ends the spinner or frees
                // the footer.
                if (loadType == LoadType.Refresh) {
                    owner.stopRefresh();
                } else if (loadType == LoadType.LoadMore) {
                    owner.setFooterIdle();
                }
            }
        }
    }
