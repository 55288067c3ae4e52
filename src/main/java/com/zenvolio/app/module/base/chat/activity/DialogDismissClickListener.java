/*
 * Dismisses its text-button dialog on click and does nothing else, leaving the group settings
 * screen's state unchanged.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final ChatGroupSettingActivity activity;
    final TextButtonsDialog dialog;

    DialogDismissClickListener(ChatGroupSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
