/*
 * Error listener for the order-creation request of CreateOrderActivity. It only runs the shared
 * MyResponseErrorListener handling and, unlike AlipayOrderCreateErrorListener, does not move to
 * the order detail screen.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CreateOrderCreateErrorListener extends MyResponseErrorListener {

    final CreateOrderActivity activity;

    CreateOrderCreateErrorListener(CreateOrderActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
