/*
 * Confirms an account unbind. On click it dismisses the dialog first, then calls the activity's
 * unbindAccount with the activity's interestId and roleId, read at click time rather than when the
 * listener was built.
 */
package com.zenvolio.app.module.shopping.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class UnbindConfirmListener implements View.OnClickListener {
    final TextButtonsDialog dialog;
    final BindThreeMoneyAccountActivity activity;

    UnbindConfirmListener(BindThreeMoneyAccountActivity activity, TextButtonsDialog textButtonsDialog) {
        this.activity = activity;
        this.dialog = textButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        this.activity.unbindAccount(this.activity.interestId, this.activity.roleId);
    }
}
