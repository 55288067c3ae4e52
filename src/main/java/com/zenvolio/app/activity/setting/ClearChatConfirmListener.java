/*
 * Handles the confirm button of the clear-chat dialog: it closes the dialog first, then starts a
 * ClearChatTask through BaseUtils.executeAsyncTask with no arguments.
 */
package com.zenvolio.app.activity.setting;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearChatConfirmListener implements View.OnClickListener {
    final CommonSettingActivity activity;
    final TextButtonsDialog dialog;

    ClearChatConfirmListener(CommonSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        BaseUtils.executeAsyncTask(new ClearChatTask(this), new Object[0]);
    }
}
