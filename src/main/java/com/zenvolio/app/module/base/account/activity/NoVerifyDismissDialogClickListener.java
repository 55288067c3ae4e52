/*
 * Button handler for a TextButtonsDialog on NoVerifyCodeRegisterActivity: a press closes the
 * dialog it was built with, and nothing else changes.
 */
package com.zenvolio.app.module.base.account.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class NoVerifyDismissDialogClickListener implements View.OnClickListener {

    final NoVerifyCodeRegisterActivity activity;
    final TextButtonsDialog dialog;

    NoVerifyDismissDialogClickListener(NoVerifyCodeRegisterActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
