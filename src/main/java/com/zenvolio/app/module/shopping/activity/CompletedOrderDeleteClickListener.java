/*
 * Builds a 否/是 confirm dialog over the order detail screen; both button listeners get this object
 * and the dialog, so the 是 side reaches activity.deleteOrder through it and either side can
 * dismiss.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Shows the same "是否删除订单" prompt as delete, and "是" also leads to deleteOrder.
 */
class CompletedOrderDeleteClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    CompletedOrderDeleteClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TextButtonsDialog builder = new TextButtonsDialog().show(activity);
        builder.setTitle("是否删除订单");
        // Buttons are added in this order, 否 then 是, each with the same dialog passed in.
        builder.addButton("否", new CompletedOrderDeleteCancelListener(this, builder));
        builder.addButton("是", new CompletedOrderDeleteConfirmListener(this, builder));
    }
}
