/*
 * Handles a failed order-creation request: the base listener's error handling runs first, then the
 * activity moves on through goToOrderDetailAfterPay.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CreateOrderErrorListener extends MyResponseErrorListener {

    final CreateOrderActivity activity;

    CreateOrderErrorListener(CreateOrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        super.onErrorResponse(e);
        activity.goToOrderDetailAfterPay();
    }
}
