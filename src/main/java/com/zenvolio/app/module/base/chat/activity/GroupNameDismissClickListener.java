/*
 * Button handler for an input dialog on the group settings screen. A click only dismisses the
 * dialog and leaves the activity's fields and views as they were.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.InputDialog;

/**
 * Closes the input dialog without reading or applying its text.
 */
class GroupNameDismissClickListener implements View.OnClickListener {
    final ChatGroupSettingActivity activity;
    final InputDialog dialog;

    GroupNameDismissClickListener(ChatGroupSettingActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
