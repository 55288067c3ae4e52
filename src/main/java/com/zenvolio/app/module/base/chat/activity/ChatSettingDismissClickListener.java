/*
 * Closes a TextButtonsDialog when one of its buttons is clicked on the chat setting screen; it
 * keeps the activity reference but only dismisses the dialog.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ChatSettingDismissClickListener implements View.OnClickListener {
    final ChatSettingActivity activity;
    final TextButtonsDialog dialog;

    ChatSettingDismissClickListener(ChatSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
