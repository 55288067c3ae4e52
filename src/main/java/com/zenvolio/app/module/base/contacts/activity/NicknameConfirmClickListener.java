/*
 * Validates the nickname typed into the input dialog. Only if it passes are the dialog closed and
 * a role update sent, with every other field null or 0.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.InputDialog;

class NicknameConfirmClickListener implements android.view.View.OnClickListener
{

    NicknameConfirmClickListener(UserInfoEditActivity activity, InputDialog dialog, String nickname)
    {
        this.activity = activity;
        this.dialog = dialog;
        this.nickname = nickname;
    }

    public void onClick(View view)
    {
        // Each failed check shows a toast and leaves the dialog open.
        if (dialog.getText().isEmpty())
            BaseUtils.showToastTop(activity, "\u8BF7\u8F93\u5165\u6635\u79F0");
        else
        if (dialog.getText().trim().equals(""))
            BaseUtils.showToastTop(activity, "\u6635\u79F0\u8F93\u5165\u4E0D\u89C4\u8303");
        else
        // Leading or trailing half-width and full-width spaces are rejected
        if (dialog.getText().startsWith(" ") || dialog.getText().startsWith("\u3000"))
        {
            BaseUtils.showToastTop(activity, "\u6635\u79F0\u8F93\u5165\u4E0D\u89C4\u8303");
        } else
        {
            if (dialog.getText().endsWith(" ") || dialog.getText().endsWith("\u3000"))
            {
                BaseUtils.showToastTop(activity, "\u6635\u79F0\u8F93\u5165\u4E0D\u89C4\u8303");
                return;
            }
            // Length is checked last and counts chars: 10 passes, and 11 is rejected.
            if (dialog.getText().length() > 10)
            {
                BaseUtils.showToastTop(activity, "\u6635\u79F0\u8F93\u5165\u8FC7\u957F");
                return;
            }
            dialog.dismiss();
            activity.updateRemoteRoles(activity.roleIds, null, null, dialog.getText(), 0, null, null);
        }
    }

    final InputDialog dialog;
    final UserInfoEditActivity activity;
    final String nickname;
}
