/*
 * Button handler for a dialog on the register screen that only dismisses the dialog, leaving the
 * user on the register screen.
 */
package com.zenvolio.app.module.base.account.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RegisterDismissDialogClickListener implements View.OnClickListener {

    final TextButtonsDialog dialog;
    final RegisterActivity activity;

    RegisterDismissDialogClickListener(
            RegisterActivity activity
            , TextButtonsDialog dialog) {

        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
