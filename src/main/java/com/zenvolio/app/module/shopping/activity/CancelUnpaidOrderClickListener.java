/*
 * Opens a two-button confirmation dialog asking whether to cancel the order. "No" only closes it,
 * while "yes" expires the order through the activity; both handlers reach the activity through
 * this listener.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelUnpaidOrderClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    CancelUnpaidOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextButtonsDialog dialog = new TextButtonsDialog().show(activity);
        dialog.setHead("确认取消订单");
        dialog.addButton("否",new CancelOrderDismissListener(this,dialog));
        dialog.addButton("是", new CancelUnpaidOrderConfirmListener(this,dialog));
    }
}
