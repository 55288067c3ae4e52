/*
 * Opens GoodsListActivity for a whole category when the row's more control is clicked, passing the
 * bean's type id under the extra_type_id key. The intent names the target class explicitly and is
 * started from the adapter's activity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.bean.SearchGoodsTypeBean;

class GoodsTypeClickListener implements View.OnClickListener {
    final SearchGoodsTypeBean bean;
    final SortGoodsAdapter adapter;

    GoodsTypeClickListener(SortGoodsAdapter adapter, SearchGoodsTypeBean searchGoodsTypeBean) {
        this.adapter = adapter;
        this.bean = searchGoodsTypeBean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("extra_type_id", this.bean.getType_id());
        intent.setClass(this.adapter.activity, GoodsListActivity.class);
        this.adapter.activity.startActivity(intent);
    }
}
