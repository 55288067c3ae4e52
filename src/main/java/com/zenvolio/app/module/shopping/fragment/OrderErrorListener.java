/*
 * Error handler for order requests that only delegates to MyResponseErrorListener. It stores the
 * fragment but adds no behaviour of its own.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class OrderErrorListener extends MyResponseErrorListener{
    final OrderListFragment fragment;

    OrderErrorListener(OrderListFragment fragment, Context context) {
        super(context);

        this.fragment = fragment;
    }

    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
