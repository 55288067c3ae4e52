/*
 * Click handler that only dismisses the TextButtonsDialog it was built with. No request, status
 * change or fragment call follows the click.
 */
package com.zenvolio.app.module.shopping.fragment;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CloseDialogClickListener implements View.OnClickListener {
    final TextButtonsDialog dialog;
    final OrderListFragment fragment;

    CloseDialogClickListener(OrderListFragment fragment, TextButtonsDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.dismiss();
    }
}
