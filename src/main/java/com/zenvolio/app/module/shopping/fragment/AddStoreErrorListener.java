/*
 * Handles a failed add-to-store request: after the parent error handling runs, it clears the
 * fragment's isRequesting flag so that addToStore and removeFromStore accept a new request.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class AddStoreErrorListener extends MyResponseErrorListener {
    private final GoodsListFragment fragment;

    AddStoreErrorListener(GoodsListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        fragment.isRequesting = false;
    }
}
