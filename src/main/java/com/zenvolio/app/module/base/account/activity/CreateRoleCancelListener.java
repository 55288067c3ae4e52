/*
 * Click handler for a dialog on the role creation screen. It dismisses the dialog first and then
 * finishes CreateRoleActivity, leaving role creation.
 */
package com.zenvolio.app.module.base.account.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class CreateRoleCancelListener implements View.OnClickListener {

    final TextButtonsDialog dialog;

    final CreateRoleActivity activity;

    CreateRoleCancelListener(CreateRoleActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
