/*
 * Error callback for cart requests of a ShoppingCartFragment. It stores a fragment reference but
 * only runs the inherited MyResponseErrorListener handling, so the cart view stays unchanged.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CartErrorListener extends MyResponseErrorListener {

    final ShoppingCartFragment fragment;

    CartErrorListener(ShoppingCartFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
    }
}
