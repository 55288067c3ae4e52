/*
 * Error listener that adds nothing to the shared MyResponseErrorListener handling. The stored
 * activity is not used, so OrderDetailActivity stays open on failure.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class OrderNoopErrorListener extends MyResponseErrorListener {

    final OrderDetailActivity activity;
    OrderNoopErrorListener(OrderDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
