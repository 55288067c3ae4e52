/*
 * Handles the server reply to a cart quantity update. A successful reply changes nothing. A failed
 * reply resets the row for cartId using the captured quantity and the response's ret value, then
 * recomputes the summary.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.business.ShoppingCartUpdateResponse;

class CartUpdateResponseListener extends MyResponseListener {

    final ShoppingCartFragment fragment;
    final int cartId;
    final int quantity;

    CartUpdateResponseListener(ShoppingCartFragment fragment, Context context, int cartId, int quantity) {
        super(context);
        this.fragment = fragment;
        this.cartId = cartId;
        this.quantity = quantity;
    }

    public void handleUpdateResponse(ShoppingCartUpdateResponse response) {
        super.onResponse(response);
        if (!response.isSuccess()) {
            // ret is parsed with Integer.valueOf, so a non-numeric ret throws
            // NumberFormatException here.
            fragment.cartAdapter.updateItemNumbers(cartId, quantity, Integer.valueOf(response.getRet()));
            fragment.updateSummary();
        }
    }

    @Override
    public void onResponse(Object o) {
        handleUpdateResponse((ShoppingCartUpdateResponse) o);
    }
}
