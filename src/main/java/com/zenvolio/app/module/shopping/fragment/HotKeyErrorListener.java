/*
 * Error handler for the hot-key request; it only runs the parent error handling and changes no
 * fragment state.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class HotKeyErrorListener extends MyResponseErrorListener {
    private final GoodsListFragment fragment;

    HotKeyErrorListener(GoodsListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
    }
}
