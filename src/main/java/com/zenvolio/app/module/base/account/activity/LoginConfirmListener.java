/*
 * Confirm handler for a login dialog. It dismisses the dialog first and then calls
 * LoginActivity.registerUser to go on with registration.
 */
package com.zenvolio.app.module.base.account.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class LoginConfirmListener implements View.OnClickListener {

    final LoginActivity activity;
    final TextButtonsDialog dialog;

    LoginConfirmListener(LoginActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.registerUser();
    }
}
