/*
 * Accepts a signature of at most 15 characters from the input dialog and sends it, trimmed, as a
 * role update.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.InputDialog;

class SignatureConfirmClickListener implements android.view.View.OnClickListener
{

    SignatureConfirmClickListener(UserInfoEditActivity activity, InputDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view)
    {
        // The limit is tested before trimming, so 16 characters that end in a space are rejected.
        // An empty signature passes.
        if (dialog.getText().length() > 15)
        {
            BaseUtils.showToastTop(activity, "\u7B7E\u540D\u8F93\u5165\u8FC7\u957F");
        } else
        {
            dialog.dismiss();
            activity.updateRemoteRoles(activity.roleIds, null, null, null, 0, dialog.getText().trim(), null);
        }
    }

    final InputDialog dialog;
    final UserInfoEditActivity activity;
}
