/*
 * Error callback for a cart refresh request. Apart from storing the fragment, it only delegates to
 * the inherited MyResponseErrorListener handling, so the cart's items and summary stay as they
 * were.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CartRefreshErrorListener extends MyResponseErrorListener {

    final ShoppingCartFragment fragment;

    CartRefreshErrorListener(ShoppingCartFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
