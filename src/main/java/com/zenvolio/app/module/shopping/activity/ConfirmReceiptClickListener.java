/*
 * Asks before confirming receipt: shows a yes/no TextButtonsDialog whose "否" button only dismisses
 * and whose "是" button calls confirmReceipt on OrderDetailActivity.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmReceiptClickListener implements View.OnClickListener {
    /**
     * The activity that the yes button reaches through this listener to call confirmReceipt.
     */
    final OrderDetailActivity activity;

    ConfirmReceiptClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TextButtonsDialog builder = new TextButtonsDialog().show(activity);
        builder.setTitle("是否确认收货");
        builder.addButton("否", new CancelReceiptDialogListener(this, builder));
        builder.addButton("是", new ConfirmReceiptDialogListener(this, builder));
    }
}
