/*
 * Handles the yes button of the cancel-order dialog. It reaches the activity through the parent
 * listener, calls confirmStatusThree, and then closes the dialog.
 */
package com.zenvolio.app.module.outdoors.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CancelConfirmClickListener implements View.OnClickListener {
    final CancelOrderClickListener parent;
    final TextButtonsDialog dialog;

    CancelConfirmClickListener(CancelOrderClickListener parent, TextButtonsDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        parent.activity.confirmStatusThree();
        dialog.dismiss();
    }
}
