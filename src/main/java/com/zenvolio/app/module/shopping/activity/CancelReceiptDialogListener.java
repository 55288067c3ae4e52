/*
 * The "否" button of ConfirmReceiptClickListener's receipt dialog; it dismisses the dialog without
 * calling confirmReceipt, so the order is left as it was.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelReceiptDialogListener implements View.OnClickListener {
    final ConfirmReceiptClickListener parent;
    final TextButtonsDialog builder;

    CancelReceiptDialogListener(ConfirmReceiptClickListener parent, TextButtonsDialog builder) {
        this.parent = parent;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
    }
}
