/*
 * Closes the TextButtonsDialog it was given when the clicked view fires; no setting is changed or
 * saved by this listener.
 */
package com.zenvolio.app.activity.setting;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * SettingActivity 对话框按钮点击监听器，关闭对话框
 */
class DialogDismissListener implements View.OnClickListener {

    final SettingActivity activity;
    final TextButtonsDialog dialog;

    DialogDismissListener(SettingActivity a, TextButtonsDialog d) {
        activity = a;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
