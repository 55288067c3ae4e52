/*
 * Resets the fragment's goodsPraising flag when a goods-praise request fails, after the base error
 * handling has run, so that praiseGoods can send another request later.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class GoodsPraiseErrorListener extends MyResponseErrorListener {
    final HomePageFragment fragment;

    GoodsPraiseErrorListener(HomePageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.goodsPraising = false;
    }
}
