/*
 * Error callback for BnbOrderConfirmActivity's pay-order creation request; each Volley error is
 * left to MyResponseErrorListener, constructed with the given context.
 */
package com.zenvolio.app.module.base.order.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class BnbPayOrderErrorListener extends MyResponseErrorListener {
    final BnbOrderConfirmActivity activity;

    BnbPayOrderErrorListener(BnbOrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
