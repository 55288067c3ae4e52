package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * Button action that only dismisses its dialog.
 */
class CloseDialogClickListener implements View.OnClickListener {
    final TextButtonsDialog dialog;
    final OrderListFragment fragment;

    CloseDialogClickListener(OrderListFragment param1, TextButtonsDialog param2) {
        fragment = param1;
        dialog = param2;
    }

    public void onClick(View paramView) {
        dialog.dismiss();
    }
}
