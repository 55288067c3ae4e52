/*
 * Receives the order-confirmation response for BnbOrderConfirmActivity and, when the server marks
 * it successful, passes it to showOrderInfo.
 */
package com.zenvolio.app.module.base.order.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.order.OrderConfirmResponse;

class BnbOrderConfirmListener extends MyResponseListener {

    final BnbOrderConfirmActivity activity;

    BnbOrderConfirmListener(BnbOrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object r) {
        handleConfirmSuccess((OrderConfirmResponse) r);
    }

    public void handleConfirmSuccess(OrderConfirmResponse response) {
        // Base handling runs first for every response; the activity sees only successful ones.
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.showOrderInfo(response);
        }
    }

}
