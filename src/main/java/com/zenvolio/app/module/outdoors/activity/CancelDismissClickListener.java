/*
 * Handles the no button of the cancel-order dialog. It only dismisses the dialog, so the order and
 * the activity are left exactly as they were.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelDismissClickListener implements View.OnClickListener {
    final CancelOrderClickListener parent;
    final TextButtonsDialog dialog;

    CancelDismissClickListener(CancelOrderClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
