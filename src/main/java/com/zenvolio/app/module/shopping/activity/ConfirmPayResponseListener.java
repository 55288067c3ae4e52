/*
 * Handles the server reply confirming a payment. On success it decrements the shared unpaid-order
 * count, sets the current order to status 10 and refreshes the action buttons; unlike the cancel
 * and confirm handlers, it shows no toast.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.module.shopping.util.OrderManager;
import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class ConfirmPayResponseListener extends MyResponseListener {
    final OrderDetailActivity activity;

    ConfirmPayResponseListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    public void onPayConfirmResponse(ApiResponse response) {
        super.onResponse(response);
        // 如果成功
        if (response.isSuccess()) {
            OrderManager.decreaseWaitPayCount();

            activity.order.setStatus(10);
            activity.updateActionButtons(activity.order);
        }
    }

    @Override
    public void onResponse(Object response) {
        onPayConfirmResponse((ApiResponse) response);
    }

}
