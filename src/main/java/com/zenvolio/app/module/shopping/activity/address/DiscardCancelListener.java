/*
 * Cancel button of the discard-edit dialog. It only dismisses the dialog, leaving the edit screen
 * open with its form unchanged.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DiscardCancelListener implements View.OnClickListener {
    final AddressEditBaseActivity activity;
    final TextButtonsDialog dialog;

    DiscardCancelListener(AddressEditBaseActivity activity,
                          TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
    }
}
