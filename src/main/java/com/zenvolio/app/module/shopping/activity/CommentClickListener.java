/*
 * Opens OrderCommentActivity for the shown order, passing its iid, rid and id, and starts it for a
 * result so that request code 100 returns to OrderDetailActivity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Intent;
import android.view.View;

import com.zenvolio.app.module.shopping.bean.Order;

class CommentClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final Order order;

    CommentClickListener(OrderDetailActivity activity, Order order) {
        this.activity = activity;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = OrderCommentActivity.createIntent(activity, order.getIid(), order.getRid(), order.getId());
        activity.startActivityForResult(intent, 100);
    }
}
