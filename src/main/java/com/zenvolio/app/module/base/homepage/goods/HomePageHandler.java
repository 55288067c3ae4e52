package com.zenvolio.app.module.base.homepage.goods;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

/**
 * Runs the delayed load-more posted by HomeScrollListener. Any message triggers it; the what value
 * is not checked.
 */
class HomePageHandler extends Handler {
    final HomePageFragment fragment;

    HomePageHandler(HomePageFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Loads only when a tag is selected. Otherwise it marks no more, shows the footer
        // and clears loading.
        if(fragment.adapter != null &&  !TextUtils.isEmpty(fragment.adapter.getSelectedTag())){
            fragment.loadGoods(fragment.adapter.getSelectedTag(),false);
        }else{
            fragment.adapter.setNoMore(true);
            fragment.adapter.setFooterVisible(true);
            fragment.loading = false;
        }
    }
}
