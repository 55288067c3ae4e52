/*
 * Handles the "是" (yes) button of the receipt-confirmation dialog. It reaches the fragment through
 * the parent's adapter, asks it to confirm receipt of the parent's order, and then closes the
 * dialog.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmDialogClickListener implements View.OnClickListener{
    final TextButtonsDialog dialog;
    final ReceiptConfirmClickListener parent;

    ConfirmDialogClickListener(ReceiptConfirmClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        parent.adapter.fragment.confirmReceipt(parent.order);
        dialog.dismiss();
    }
}
