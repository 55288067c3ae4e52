package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

/**
 * Error handler for order requests that only delegates to the base handler.
 */
class OrderErrorListener extends MyResponseErrorListener{
    final OrderListFragment fragment;

    OrderErrorListener(OrderListFragment param1, Context paramContext) {
        super(paramContext);

        fragment = param1;
    }

    public void onErrorResponse(VolleyError paramVolleyError) {
        super.onErrorResponse(paramVolleyError);
    }
}
