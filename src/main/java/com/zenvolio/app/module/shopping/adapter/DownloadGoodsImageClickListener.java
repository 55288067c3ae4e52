/*
 * Starts DownLoadGoodsImageActivity for one goods item when its image button in a GoodsListAdapter
 * row is tapped.
 */
package com.zenvolio.app.module.shopping.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zenvolio.app.activity.BaseActivity;
import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.module.shopping.activity.DownLoadGoodsImageActivity;
import com.zenvolio.app.module.shopping.bean.Goods;

class DownloadGoodsImageClickListener implements View.OnClickListener {
    final GoodsListAdapter adapter;
    final Goods goods;

    DownloadGoodsImageClickListener(GoodsListAdapter adapter, Goods goods) {
        this.adapter = adapter;
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        // The adapter's context must be a BaseActivity. Its interest id selects the current user
        // role, and that role's id and interest id go into the intent together with the goods id.
        // The role is looked up once for each value.
        Intent intent = DownLoadGoodsImageActivity.newIntent((Activity) adapter.context, AppApplication.getCurrentUserRole(((BaseActivity) adapter.context).getInterestId()).getId(), AppApplication.getCurrentUserRole(((BaseActivity) adapter.context).getInterestId()).getInterestId(), goods.getId());
        adapter.context.startActivity(intent);
    }
}
