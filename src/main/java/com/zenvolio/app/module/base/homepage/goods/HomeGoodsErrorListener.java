package com.zenvolio.app.module.base.homepage.goods;

import android.content.Context;

import com.a.a.ad;
import com.zenvolio.app.network.restful.api.MyResponseErrorListener;

class HomeGoodsErrorListener extends MyResponseErrorListener {
    final HomePageFragment fragment;

    HomeGoodsErrorListener(HomePageFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(ad error) {
        // Ends load-more: marks no more, shows the footer and clears loading.
        super.onErrorResponse(error);
        fragment.adapter.setNoMore(true);
        fragment.adapter.setFooterVisible(true);
        fragment.loading = false;
    }
}
