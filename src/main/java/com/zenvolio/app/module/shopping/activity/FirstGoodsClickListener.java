/*
 * Opens the detail screen for the first goods item of a category row. The item's id and name are
 * read from the bean captured when the row was bound.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.module.shopping.bean.Goods;

class FirstGoodsClickListener implements View.OnClickListener {
    final SearchGoodsTypeBean bean;
    final SortGoodsAdapter adapter;

    FirstGoodsClickListener(SortGoodsAdapter adapter, SearchGoodsTypeBean searchGoodsTypeBean) {
        this.adapter = adapter;
        this.bean = searchGoodsTypeBean;
    }

    @Override
    public void onClick(View v) {
        // Index 0 is read at click time, so the click sees the goods list as it is at that moment.
        Goods good = (Goods) this.bean.getGoods().get(0);
        Intent intent = GoodsDetailActivity.newIntentWithName(this.adapter.activity, good.getId(), good.getName());
        this.adapter.activity.startActivity(intent);
    }
}
