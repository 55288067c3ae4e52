package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * The "否" choice of the receipt dialog closes it and sends nothing.
 */
class CancelDialogClickListener implements View.OnClickListener{
    final ReceiptConfirmClickListener parent;
    final TextButtonsDialog dialog;

    CancelDialogClickListener(ReceiptConfirmClickListener param1, TextButtonsDialog param2) {
        parent = param1;
        dialog = param2;
    }

    public void onClick(View paramView) {
        dialog.dismiss();
    }
}
