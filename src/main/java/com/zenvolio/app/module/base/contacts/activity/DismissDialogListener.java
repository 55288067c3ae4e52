/*
 * Click handler that dismisses the input dialog and does nothing else, so the entered text is
 * discarded.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

class DismissDialogListener implements android.view.View.OnClickListener
{

    DismissDialogListener(UserInfoEditActivity activity, InputDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v)
    {
        dialog.dismiss();
    }

    final InputDialog dialog;
    final UserInfoEditActivity activity;
}
