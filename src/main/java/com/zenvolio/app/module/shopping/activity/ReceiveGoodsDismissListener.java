/*
 * Handles the "no" button of the receipt dialog: it only dismisses the dialog and leaves the order
 * untouched; the owner reference is kept but not read.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ReceiveGoodsDismissListener implements View.OnClickListener {
    final ReceiveGoodsClickListener owner;
    final TextButtonsDialog dialog;

    ReceiveGoodsDismissListener(ReceiveGoodsClickListener owner,TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
