/*
 * Handles the "yes" button of the cancel-order dialog by asking the owning listener's activity to
 * expire the order and then dismissing the dialog.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelUnpaidOrderConfirmListener implements View.OnClickListener {
    final CancelUnpaidOrderClickListener owner;
    final TextButtonsDialog dialog;

    CancelUnpaidOrderConfirmListener(CancelUnpaidOrderClickListener owner,TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        owner.activity.expireOrder();
        dialog.dismiss();
    }
}
