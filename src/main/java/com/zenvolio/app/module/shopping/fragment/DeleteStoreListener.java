/*
 * Handles the reply to removing one goods item from the store. After the base response handling, a
 * successful reply marks that item as no longer in the shop and refreshes the fragment's goods
 * adapter. isRequesting is cleared for every reply, successful or not.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.content.Context;

import com.zenvolio.app.module.shopping.bean.Goods;
import com.zenvolio.app.network.restful.api.MyResponseListener;
import com.zenvolio.app.network.restful.api.request.shop.GoodsDelStoreResponse;

class DeleteStoreListener extends MyResponseListener {
    final GoodsListFragment fragment;
    final Goods goods;

    DeleteStoreListener(GoodsListFragment fragment, Context context, Goods goods) {
        super(context);
        this.fragment = fragment;
        this.goods = goods;
    }

    public void handleDelStoreResponse(GoodsDelStoreResponse response) {
        super.onResponse(response);
        if (response.isSuccess()) {
            // Without an adapter the item's in-shop flag is also left unchanged, since both steps
            // sit inside this check.
            if (fragment.goodsAdapter != null) {
                goods.setIsInShop(false);
                fragment.goodsAdapter.notifyDataSetChanged();
            }
        }
        fragment.isRequesting = false;
    }

    @Override
    public void onResponse(Object o) {
        // The cast assumes the request paired with this listener yields a GoodsDelStoreResponse;
        // any other type throws ClassCastException.
        handleDelStoreResponse((GoodsDelStoreResponse) o);
    }
}
