/*
 * Hands the goods item of a tapped row to the list fragment's showShareDialog; the item is fixed
 * when GoodsListAdapter binds the row.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.Goods;

class ShareGoodsClickListener implements View.OnClickListener {
    final GoodsListAdapter adapter;
    final Goods goods;

    ShareGoodsClickListener(GoodsListAdapter adapter, Goods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.showShareDialog(goods);
    }
}
