/*
 * Opens GoodsDetailActivity for the goods of a comment row, reading the goods id from the row's
 * GoodsSerial when the tap happens.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.view.View;

class GoodsDetailClickListener implements View.OnClickListener {
    final OrderCommentActivity activity;
    final CommentItem item;

    GoodsDetailClickListener(OrderCommentActivity activity, CommentItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // item.goodsSerial has to be set by the time of the tap, or this dereference fails.
        Intent intent = GoodsDetailActivity.newIntent(activity,
                item.goodsSerial.getGoodsId());
        activity.startActivity(intent);
    }
}
