/*
 * Click handler that closes the input dialog without reading its text, so the dialog's text is not
 * used for any update.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

class CloseDialogListener implements android.view.View.OnClickListener
{

    CloseDialogListener(UserInfoEditActivity activity, InputDialog dialog)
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
