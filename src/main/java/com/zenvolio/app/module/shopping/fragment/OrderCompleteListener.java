/*
 * Handles a completion reply for the fragment's currently selected order. On success it lowers
 * OrderManager's waiting-payment count and sets that order to status 10.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.module.shopping.util.OrderManager;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class OrderCompleteListener extends MyResponseListener {
    final OrderListFragment fragment;

    OrderCompleteListener(OrderListFragment fragment, Context context) {
        super(context);

        this.fragment = fragment;
    }

    public void handleCompleteResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            OrderManager.decreaseWaitPayCount();

            // selectedOrder is read when the reply arrives, so it must still point at the same
            // order by then. Status 10 renders as a "等待发货" (awaiting shipment) label that cannot
            // be clicked.
            fragment.updateOrderStatus(fragment.selectedOrder, 10);
        }
    }

    @Override
    public void onResponse(Object o) {
        handleCompleteResponse((ApiResponse) o);
    }
}
