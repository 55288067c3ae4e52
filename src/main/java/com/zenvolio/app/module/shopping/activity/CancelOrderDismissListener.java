/*
 * Closes the cancel-order confirmation dialog and does nothing else; it serves as the "no" button
 * handler, and the owner reference it keeps is not read here.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelOrderDismissListener implements View.OnClickListener {
    final CancelUnpaidOrderClickListener owner;
    final TextButtonsDialog dialog;

    CancelOrderDismissListener(CancelUnpaidOrderClickListener owner,TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();

    }
}
