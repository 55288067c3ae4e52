/*
 * Confirms leaving the group. The click runs deleteAndQuitGroup on the settings activity and only
 * then dismisses the dialog, so the dialog stays visible until that call returns.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogConfirmClickListener implements View.OnClickListener {
    final ChatGroupSettingActivity activity;
    final TextButtonsDialog dialog;

    DialogConfirmClickListener(ChatGroupSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.activity.deleteAndQuitGroup();
        this.dialog.dismiss();
    }
}
