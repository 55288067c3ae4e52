/*
 * Click handler that only dismisses its TextButtonsDialog. ReceiptConfirmClickListener attaches it
 * to the "否" (no) button, so declining sends no request.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDialogClickListener implements View.OnClickListener{
    final ReceiptConfirmClickListener parent;
    final TextButtonsDialog dialog;

    CancelDialogClickListener(ReceiptConfirmClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
