/*
 * Handles a failed request to remove goods from the store. It runs the base error handling, then
 * clears the fragment's isRequesting flag so it no longer reports a request in progress.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class DeleteStoreErrorListener extends MyResponseErrorListener {
    final GoodsListFragment fragment;

    DeleteStoreErrorListener(GoodsListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        fragment.isRequesting = false;
    }
}
