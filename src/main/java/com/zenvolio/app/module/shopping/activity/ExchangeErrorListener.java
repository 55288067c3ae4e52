/*
 * Handles a failed coupon exchange request with the base error handling alone. Nothing on the
 * activity changes here.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class ExchangeErrorListener extends MyResponseErrorListener {
    final CouponsListActivity activity;

    ExchangeErrorListener(CouponsListActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
