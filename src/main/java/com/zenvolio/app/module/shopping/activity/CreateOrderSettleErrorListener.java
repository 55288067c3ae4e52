/*
 * Error listener for the order-settlement request of CreateOrderActivity. It only runs the shared
 * MyResponseErrorListener handling, so after a settlement failure none of the activity's views are
 * filled in by this listener.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CreateOrderSettleErrorListener extends MyResponseErrorListener {

    final CreateOrderActivity activity;

    CreateOrderSettleErrorListener(CreateOrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
