/*
 * Receives the order-confirmation response for OutdoorsOrderConfirmActivity; a successful one is
 * passed to bindOrderConfirm to fill the screen.
 */
package com.zenvolio.app.module.base.order.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.order.OrderConfirmResponse;

class OutdoorsOrderConfirmListener extends MyResponseListener {
    final OutdoorsOrderConfirmActivity activity;

    OutdoorsOrderConfirmListener(OutdoorsOrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object r) {
        handleConfirmSuccess((OrderConfirmResponse) r);
    }

    public void handleConfirmSuccess(OrderConfirmResponse response) {
        // Base handling runs first for every response, so unsuccessful ones get only that and
        // leave the screen unchanged.
        super.onResponse(response);
        if (response.isSuccess()) {
            activity.bindOrderConfirm(response);
        }
    }

}
