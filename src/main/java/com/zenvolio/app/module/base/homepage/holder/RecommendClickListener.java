/*
 * Opens the recommendation words screen for the goods id captured when the card was bound. The
 * context passed in must be an Activity, since onClick casts it before launching.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zenvolio.app.module.shopping.activity.RecommendWordsActivity;

class RecommendClickListener implements View.OnClickListener {

    final GoodsDetailsHolder holder;

    long goodsId;

    Context context;

    public RecommendClickListener(GoodsDetailsHolder goodsDetailsHolder, long id, Context context) {
        this.holder = goodsDetailsHolder;
        this.goodsId = id;
        this.context = context;
    }

    @Override
    public void onClick(View v) {

        RecommendWordsActivity.launch((Activity) context, goodsId);


    }
}
