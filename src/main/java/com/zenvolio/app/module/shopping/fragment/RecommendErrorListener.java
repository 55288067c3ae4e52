/*
 * Handles a failed recommend request from the search dialog. After the base error handling it
 * hides the dialog's progress but leaves the dialog open, unlike a successful reply.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class RecommendErrorListener extends MyResponseErrorListener {
    final GoodsListFragment fragment;

    RecommendErrorListener(GoodsListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        super.onErrorResponse(volleyError);
        fragment.searchDialog.hideProgress();
    }
}
