/*
 * Completes a batch cart request for a ShoppingCartFragment. The refresh flag set at construction
 * picks the success path: true drops invalid items from the adapter, while false deletes the
 * checked items, leaves edit mode and recomputes the summary.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.api.ApiResponse;
import com.zenvolio.app.network.restful.api.MyResponseListener;

class CartBatchResponseListener extends MyResponseListener {

    final ShoppingCartFragment fragment;
    final boolean refresh;

    CartBatchResponseListener(ShoppingCartFragment fragment, Context context, boolean refresh) {
        super(context);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    public void handleBatchResponse(ApiResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            if (refresh) {
                fragment.cartAdapter.removeInvalidItems();
            } else {
                fragment.cartAdapter.deleteChecked();
                fragment.setEditMode(false);
                fragment.updateSummary();
            }
            // This is checked after both branches because either kind of removal can leave
            // cartItems empty, and then the empty view is shown.
            if (fragment.cartItems.size() == 0) {
                fragment.showEmptyView();
            }
        }
    }

    @Override
    public void onResponse(Object o) {
        handleBatchResponse((ApiResponse) o);
    }
}
