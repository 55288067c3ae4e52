/*
 * Per-goods state for OrderCommentActivity: the comment row's id, its view, the goods serial and
 * the row's own ImageAdapter.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.module.shopping.bean.GoodsSerial;

class CommentItem {
    long id;
    final OrderCommentActivity activity;
    View view;
    GoodsSerial goodsSerial;
    ImageAdapter adapter;

    CommentItem(OrderCommentActivity activity) {
        this.activity = activity;
    }
}
