/*
 * Handles the confirm button of the clear-cache dialog: it closes the dialog, then passes a new
 * ClearCacheTask to BaseUtils.executeAsyncTask with no arguments. The task reaches the activity
 * through this listener.
 */
package com.zenvolio.app.activity.setting;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearCacheConfirmListener implements View.OnClickListener {
    final CommonSettingActivity activity;
    final TextButtonsDialog dialog;

    ClearCacheConfirmListener(CommonSettingActivity activity, TextButtonsDialog dialogTextButtonsDialog) {
        this.activity = activity;
        this.dialog = dialogTextButtonsDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        BaseUtils.executeAsyncTask(new ClearCacheTask(this), new Object[0]);
    }
}
