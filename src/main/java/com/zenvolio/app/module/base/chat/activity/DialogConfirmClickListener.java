package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DialogConfirmClickListener implements View.OnClickListener {
    final ChatGroupSettingActivity activity;
    final TextButtonsDialog dialog;

    DialogConfirmClickListener(ChatGroupSettingActivity paramChatGroupSettingActivity, TextButtonsDialog paramTextButtonsDialog) {
        this.activity = paramChatGroupSettingActivity;
        this.dialog = paramTextButtonsDialog;
    }

    /**
     * Starts delete-and-quit before dismissing, so the dialog closes unless that call throws.
     */
    public void onClick(View paramView) {
        this.activity.deleteAndQuitGroup();
        this.dialog.dismiss();
    }
}
