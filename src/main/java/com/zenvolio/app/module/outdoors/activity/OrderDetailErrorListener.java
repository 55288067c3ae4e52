/*
 * Error listener for the order detail request. After the base listener handles the error, it
 * finishes the activity, so a failed load never leaves the screen open without an order.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class OrderDetailErrorListener extends MyResponseErrorListener {
    final OutdoorOrderDetailActivity activity;

    OrderDetailErrorListener(OutdoorOrderDetailActivity activity, Context context) {
        super(context);
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        this.activity.finish();
    }
}
