/*
 * The "是" button of the receipt prompt: it reaches OrderDetailActivity through the parent
 * ConfirmReceiptClickListener, calls confirmReceipt and then dismisses the dialog.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmReceiptDialogListener implements View.OnClickListener {
    final ConfirmReceiptClickListener parent;
    final TextButtonsDialog builder;

    ConfirmReceiptDialogListener(ConfirmReceiptClickListener parent, TextButtonsDialog builder) {
        this.parent = parent;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        parent.activity.confirmReceipt();
        builder.dismiss();
    }
}
