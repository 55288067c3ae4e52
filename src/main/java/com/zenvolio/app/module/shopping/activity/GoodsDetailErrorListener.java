/*
 * Handles a failed goods-detail request by running the base error handling and then recording the
 * error message as an analytics event.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.util.EventStats;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class GoodsDetailErrorListener extends MyResponseErrorListener {

    final GoodsDetailActivity activity;

    GoodsDetailErrorListener(GoodsDetailActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        // A VolleyError with no message is logged as "error = null".
        EventStats.trackEvent("mm", "error = " + volleyError.getMessage());
    }
}
