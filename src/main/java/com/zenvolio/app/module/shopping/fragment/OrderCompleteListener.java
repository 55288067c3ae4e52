package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.module.shopping.util.OrderManager;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

/**
 * Handles a completion request for the fragment's selected order.
 */
class OrderCompleteListener extends MyResponseListener {
    final OrderListFragment fragment;

    OrderCompleteListener(OrderListFragment param1, Context paramContext) {
        super(paramContext);

        fragment = param1;
    }

    public void handleCompleteResponse(ApiResponse paramApiResponse) {
        super.onResponse(paramApiResponse);
        if (paramApiResponse.isSuccess()) {
            // On success the shared order data is refreshed, then the selected order moves to
            // status 10. selectedOrder is read when the reply arrives, not when the request was
            // sent.
            OrderManager.decreaseWaitPayCount();

            fragment.updateOrderStatus(fragment.selectedOrder, 10);
        }
    }

    @Override
    public void onResponse(Object paramObject) {
        handleCompleteResponse((ApiResponse) paramObject);
    }
}
