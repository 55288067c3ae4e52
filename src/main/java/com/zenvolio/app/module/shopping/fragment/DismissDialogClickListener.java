/*
 * Dismisses the notice dialog that SettleOrderListener opens when payment time has not yet
 * arrived. It serves that dialog's single "我知道了" button.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogClickListener implements View.OnClickListener{
    final SettleOrderListener owner;
    final TextButtonsDialog dialog;

    DismissDialogClickListener(SettleOrderListener owner, TextButtonsDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
