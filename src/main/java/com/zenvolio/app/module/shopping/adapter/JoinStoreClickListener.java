/*
 * Toggles a goods item's membership in the store. If isInShop is true when the row is tapped, the
 * item goes to the fragment's removeFromStore; otherwise it goes to addToStore.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Goods;

class JoinStoreClickListener implements View.OnClickListener {
    final GoodsListAdapter adapter;
    final Goods goods;

    JoinStoreClickListener(GoodsListAdapter adapter, Goods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        if(goods.isInShop()){
            adapter.fragment.removeFromStore(goods);
        }else {
            adapter.fragment.addToStore(goods);
        }
    }
}
