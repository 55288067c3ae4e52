/*
 * Error listener for goods search. It adds nothing to the base error handling and leaves the
 * fragment's list, footer and hasMore unchanged.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class SearchGoodsErrorListener extends MyResponseErrorListener {
    final GoodsListFragment fragment;

    SearchGoodsErrorListener(GoodsListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
