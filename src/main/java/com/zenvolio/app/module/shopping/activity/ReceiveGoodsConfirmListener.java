/*
 * Handles the "yes" button of the receipt dialog: it calls confirmReceipt on the owning listener's
 * activity and then dismisses the dialog.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ReceiveGoodsConfirmListener implements View.OnClickListener {
    final ReceiveGoodsClickListener owner;
    final TextButtonsDialog dialog;

    ReceiveGoodsConfirmListener(ReceiveGoodsClickListener owner,TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog=dialog;

    }

    @Override
    public void onClick(View v) {
        owner.activity.confirmReceipt();
        dialog.dismiss();
    }
}
