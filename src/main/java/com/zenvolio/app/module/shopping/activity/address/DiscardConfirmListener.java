/*
 * Confirm button of the discard-edit dialog. It dismisses the dialog and then closes the edit
 * screen through superFinish, which skips the unsaved-changes check that would otherwise show the
 * dialog again.
 */
package com.zenvolio.app.module.shopping.activity.address;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DiscardConfirmListener implements View.OnClickListener {
    final AddressEditBaseActivity activity;
    final TextButtonsDialog dialog;

    DiscardConfirmListener(AddressEditBaseActivity activity,
                           TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        dialog.dismiss();
        activity.superFinish();
    }
}
