package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ConfirmDialogClickListener implements View.OnClickListener{
    final TextButtonsDialog dialog;
    final ReceiptConfirmClickListener parent;

    ConfirmDialogClickListener(ReceiptConfirmClickListener param1, TextButtonsDialog param2) {
        parent = param1;
        dialog = param2;
    }

    /**
     * The order comes from the parent listener. confirmReceipt is called before the dialog closes.
     */
    public void onClick(View paramView) {
        parent.adapter.fragment.confirmReceipt(parent.order);
        dialog.dismiss();
    }
}
