/*
 * Handles the pay-order creation response for BnbOrderConfirmActivity: on a successful response it
 * shows a short toast and hands the response to handlePayOrderCreated.
 */
package com.zenvolio.app.module.base.order.activity;

import android.content.Context;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.order.PayOrderCreateResponse;

class BnbPayOrderCreateListener extends MyResponseListener {
    final BnbOrderConfirmActivity activity;

    BnbPayOrderCreateListener(BnbOrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object r) {
        handleOrderCreated((PayOrderCreateResponse) r);
    }

    public void handleOrderCreated(PayOrderCreateResponse response) {
        // Base handling runs for every response before the success check, so failed responses stop
        // here.
        super.onResponse(response);
        if (response.isSuccess()) {
            BaseUtils.showToastShort(activity, "下单成功");
            activity.handlePayOrderCreated(response);
        }
    }

}
