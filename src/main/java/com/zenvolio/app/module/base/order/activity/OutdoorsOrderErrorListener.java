/*
 * Error callback for the order-confirmation request sent by loadOrderConfirm; each Volley error
 * goes to MyResponseErrorListener's handling for the given context.
 */
package com.zenvolio.app.module.base.order.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class OutdoorsOrderErrorListener extends MyResponseErrorListener {

    final OutdoorsOrderConfirmActivity activity;

    OutdoorsOrderErrorListener(OutdoorsOrderConfirmActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }

}
