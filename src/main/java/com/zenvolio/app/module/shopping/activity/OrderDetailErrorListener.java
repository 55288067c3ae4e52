/*
 * Network error handler for order detail requests that adds nothing to the base error listener: it
 * just passes the Volley error on, and the stored activity is not used.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class OrderDetailErrorListener extends MyResponseErrorListener {
    final OrderDetailActivity activity;

    OrderDetailErrorListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);

    }
}
