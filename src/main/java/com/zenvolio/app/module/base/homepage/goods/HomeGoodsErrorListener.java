/*
 * When a goods page request fails, marks the adapter as having no more items, keeps the footer
 * shown and clears loading, so a later scroll can start another load.
 */
package com.zenvolio.app.module.base.homepage.goods;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class HomeGoodsErrorListener extends MyResponseErrorListener {
    final HomePageFragment fragment;

    HomeGoodsErrorListener(HomePageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        fragment.adapter.setNoMore(true);
        fragment.adapter.setFooterVisible(true);
        fragment.loading = false;
    }
}
