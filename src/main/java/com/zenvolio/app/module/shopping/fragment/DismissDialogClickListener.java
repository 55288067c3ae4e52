package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Button action for the settle dialog; it only dismisses the dialog.
 */
class DismissDialogClickListener implements View.OnClickListener{
    final SettleOrderListener owner;
    final TextButtonsDialog dialog;

    DismissDialogClickListener(SettleOrderListener param1, TextButtonsDialog param2) {
        owner = param1;
        dialog = param2;
    }

    public void onClick(View paramView) {
        dialog.dismiss();
    }
}
