/*
 * Opens the detail screen for the third goods item of a category row, using the id and name of
 * that entry in the bean captured at bind time.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.bean.SearchGoodsTypeBean;
import com.zenvolio.app.module.shopping.bean.Goods;

class ThirdGoodsClickListener implements View.OnClickListener {
    final SearchGoodsTypeBean bean;
    final SortGoodsAdapter adapter;

    ThirdGoodsClickListener(SortGoodsAdapter adapter, SearchGoodsTypeBean searchGoodsTypeBean) {
        this.adapter = adapter;
        this.bean = searchGoodsTypeBean;
    }

    @Override
    public void onClick(View v) {
        // Index 2 is read at click time; the adapter only makes img3 visible when the list holds
        // at least three items.
        Goods good = (Goods) this.bean.getGoods().get(2);
        Intent intent = GoodsDetailActivity.newIntentWithName(this.adapter.activity, good.getId(), good.getName());
        this.adapter.activity.startActivity(intent);
    }
}
