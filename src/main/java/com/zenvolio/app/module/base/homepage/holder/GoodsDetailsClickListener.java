/*
 * Opens the goods detail screen for the product captured when the holder was bound, passing that
 * product's id and name in the intent, so each click follows the product the row showed at bind
 * time.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.content.Context;
import android.view.View;

import com.zenvolio.app.module.shopping.activity.GoodsDetailActivity;
import com.zenvolio.app.module.shopping.bean.GoodsDetails;

class GoodsDetailsClickListener implements View.OnClickListener {

    final GoodsDetailsHolder holder;

    final Context context;

    final GoodsDetails details;

    GoodsDetailsClickListener(GoodsDetailsHolder holder,
                              Context context,
                              GoodsDetails details) {
        this.holder = holder;
        this.context = context;
        this.details = details;
    }

    @Override
    public void onClick(View view) {
        context.startActivity(GoodsDetailActivity.newIntentWithName(context, details.getId(), details.getName()));
    }
}
