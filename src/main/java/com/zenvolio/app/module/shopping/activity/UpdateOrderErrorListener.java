/*
 * On a failed order-status update, lets the base error listener handle the error, then calls
 * jumpToOrderDetail, the same destination UpdateOrderStatusListener uses after a reply.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class UpdateOrderErrorListener extends MyResponseErrorListener {

    final CreateOrderActivity activity;

    UpdateOrderErrorListener(CreateOrderActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        super.onErrorResponse(e);
        activity.jumpToOrderDetail();
    }

}
