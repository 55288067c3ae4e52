/*
 * On a successful hot-key reply, adds the hot-tag header to the history list when there are keys,
 * then passes the keys to showHotTags.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.shop.GoodsHotKeyResponse;

import java.util.List;

class HotKeyResponseListener extends MyResponseListener<GoodsHotKeyResponse> {
    private final GoodsListFragment fragment;

    HotKeyResponseListener(GoodsListFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(GoodsHotKeyResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            List<String> res = response.getRet();
            if (res != null && res.size() > 0) {
                // The adapter is detached before addHeaderView and set again afterwards, because
                // older ListView versions accept headers only while no adapter is set.
                fragment.searchHistoryList.setAdapter(null);
                fragment.searchHistoryList.addHeaderView(fragment.hotHeaderView);
                fragment.searchHistoryList.setAdapter(fragment.searchHistoryAdapter);
            }
            fragment.showHotTags(res);
        }
    }
}
