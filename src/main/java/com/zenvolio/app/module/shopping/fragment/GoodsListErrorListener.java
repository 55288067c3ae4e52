/*
 * Error listener for the goods list request. It only runs the base error handling and, unlike the
 * delete and recommend error listeners, changes no fragment state.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class GoodsListErrorListener extends MyResponseErrorListener {
    final GoodsListFragment fragment;

    GoodsListErrorListener(GoodsListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
