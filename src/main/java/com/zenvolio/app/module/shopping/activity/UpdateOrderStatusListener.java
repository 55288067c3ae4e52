/*
 * Handles the reply to an order-status update: the base listener processes it, then
 * CreateOrderActivity.jumpToOrderDetail is called without inspecting the response.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.UpdateOrderStatusResponse;

class UpdateOrderStatusListener extends MyResponseListener {

    final CreateOrderActivity activity;

    UpdateOrderStatusListener(CreateOrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * onResponse casts the raw object to UpdateOrderStatusResponse before this runs; a response of
     * another type fails with ClassCastException.
     */
    public void handleUpdateStatusResponse(UpdateOrderStatusResponse response) {
        super.onResponse(response);
        activity.jumpToOrderDetail();
    }

    @Override
    public void onResponse(Object response) {
        handleUpdateStatusResponse((UpdateOrderStatusResponse) response);
    }

}
