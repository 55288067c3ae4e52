/*
 * Rolls back a failed cart quantity update. After the inherited error handling, it writes the
 * quantity and sku id captured at construction back into the adapter row for cartId. It then
 * recomputes the summary.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class CartUpdateErrorListener extends MyResponseErrorListener {

    final ShoppingCartFragment fragment;
    final int cartId;
    final int skuId;
    final int quantity;

    /**
     * The constructor takes quantity before skuId, and updateItemNumbers later receives them as
     * cartId, quantity, skuId.
     */
    CartUpdateErrorListener(ShoppingCartFragment fragment, Context context, int cartId, int quantity, int skuId) {
        super(context);
        this.fragment = fragment;
        this.cartId = cartId;
        this.quantity = quantity;
        this.skuId = skuId;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.cartAdapter.updateItemNumbers(cartId, quantity, skuId);
        fragment.updateSummary();
    }
}
