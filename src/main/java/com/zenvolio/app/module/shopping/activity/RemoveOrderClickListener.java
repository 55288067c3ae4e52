/*
 * Shows the yes/no delete prompt for an order in OrderDetailActivity, wiring "否" to
 * RemoveOrderCancelListener and "是" to OrderDialogConfirmListener, and gives both the same dialog.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RemoveOrderClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    RemoveOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextButtonsDialog builder = new TextButtonsDialog().show(activity);
        builder.setTitle("是否删除订单");
        builder.addButton("否", new RemoveOrderCancelListener(this, builder));
        builder.addButton("是", new OrderDialogConfirmListener(this, builder));
    }
}
