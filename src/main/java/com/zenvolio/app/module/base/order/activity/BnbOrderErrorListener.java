/*
 * Error callback for BnbOrderConfirmActivity's order-confirmation request; every Volley error goes
 * straight to MyResponseErrorListener's handling, built on the given context.
 */
package com.zenvolio.app.module.base.order.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class BnbOrderErrorListener extends MyResponseErrorListener {
    final BnbOrderConfirmActivity activity;

    BnbOrderErrorListener(BnbOrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
