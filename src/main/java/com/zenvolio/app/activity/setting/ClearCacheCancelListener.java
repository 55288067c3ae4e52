/*
 * Handles the cancel button of the clear-cache confirmation dialog: a click only dismisses the
 * dialog, so no files or caches are touched.
 */
package com.zenvolio.app.activity.setting;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ClearCacheCancelListener implements View.OnClickListener {
    final CommonSettingActivity activity;
    final TextButtonsDialog dialog;

    ClearCacheCancelListener(CommonSettingActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
