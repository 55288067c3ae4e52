/*
 * Handles a failed Alipay order-creation request. It runs the shared MyResponseErrorListener
 * handling and then calls goToOrderDetailAfterPay on the owning CreateOrderActivity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class AlipayOrderCreateErrorListener extends MyResponseErrorListener {

    final CreateOrderActivity activity;

    AlipayOrderCreateErrorListener(CreateOrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        activity.goToOrderDetailAfterPay();
    }
}
