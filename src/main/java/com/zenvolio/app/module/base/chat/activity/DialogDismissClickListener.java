package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final ChatGroupSettingActivity activity;
    final TextButtonsDialog dialog;

    DialogDismissClickListener(ChatGroupSettingActivity paramChatGroupSettingActivity, TextButtonsDialog paramTextButtonsDialog) {
        this.activity = paramChatGroupSettingActivity;
        this.dialog = paramTextButtonsDialog;
    }

    /**
     * Closes the dialog without changing any group setting.
     */
    public void onClick(View paramView) {
        this.dialog.dismiss();
    }
}
