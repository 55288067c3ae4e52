/*
 * Receives the reply to addToStore. On success it marks the given goods as in the shop and
 * refreshes the adapter so the row redraws. In every case it then clears isRequesting so that
 * another store request can start.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.module.shopping.bean.Goods;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.shop.GoodsAddStoreResponse;

class AddStoreResponseListener extends MyResponseListener<GoodsAddStoreResponse> {
    private final GoodsListFragment fragment;
    private final Goods goods;

    AddStoreResponseListener(GoodsListFragment fragment,
                             Context context,
                             Goods goods) {
        super(context);
        this.fragment = fragment;
        this.goods = goods;
    }

    @Override
    public void onResponse(GoodsAddStoreResponse response) {
        super.onResponse(response);
        if(response.isSuccess()){
            // The goods flag is set only when the adapter exists, because it is set inside the
            // same null check as the refresh.
            if (fragment.goodsAdapter != null) {
                goods.setIsInShop(true);
                fragment.goodsAdapter.notifyDataSetChanged();
            }
        }
        fragment.isRequesting = false;
    }
}
