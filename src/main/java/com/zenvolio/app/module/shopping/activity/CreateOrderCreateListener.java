/*
 * Handles the order-creation response, the first of two requests. On success it stores the new
 * order id on CreateOrderActivity, marks the result OK, and requests a payment order for that id
 * together with the buyer's message. On failure it only hides the progress indicator.
 */
package com.zenvolio.app.module.shopping.activity;

import android.app.Activity;
import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.OrderCreateResponse;

class CreateOrderCreateListener extends MyResponseListener {

    final CreateOrderActivity activity;

    CreateOrderCreateListener(CreateOrderActivity activity, Context context, boolean center) {
        super(context, center);
        this.activity = activity;
    }

    public void handleCreateResponse(OrderCreateResponse ret) {
        super.onResponse(ret);
        if (ret.isSuccess()) {
            // orderId is saved on the activity before branching, and both payment requests receive
            // that same value.
            activity.orderId = ret.getRet();
            activity.setResult(Activity.RESULT_OK);
            String message = activity.messageEdit.getText().toString();
            // Alipay is used only when alipayCheck is checked. Every other state, including
            // neither box being checked, falls through to the Weixin request.
            if (activity.alipayCheck.isChecked()) {
                activity.requestAlipayOrder(activity.orderId, message);
            } else {
                activity.requestWeixinOrder(activity.orderId, message);
            }
        } else {
            activity.hideProgress();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCreateResponse((OrderCreateResponse)response);
    }
}
