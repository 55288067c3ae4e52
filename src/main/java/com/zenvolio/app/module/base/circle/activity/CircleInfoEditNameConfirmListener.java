/*
 * Validates the circle name typed into the input dialog. When the name passes, it dismisses the
 * dialog and hands the text to the activity's updateName.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.view.View;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.view.dialog.InputDialog;

class CircleInfoEditNameConfirmListener implements View.OnClickListener {
    final CircleInfoEditActivity activity;
    final InputDialog dialog;

    CircleInfoEditNameConfirmListener(CircleInfoEditActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Empty or whitespace-only text gets the prompt to enter a circle name, and the dialog
        // stays open so the user can retype.
        if (dialog.getText().isEmpty()) {
            BaseUtils.showToastTop(activity, "请输入圈子名称");
        } else if (dialog.getText().trim().equals("")) {
            BaseUtils.showToastTop(activity, "请输入圈子名称");
        } else if (dialog.getText().length() > 10) {
            BaseUtils.showToastTop(activity, "昵称输入过长");
        } else {
            dialog.dismiss();
            activity.updateName(dialog.getText());
        }
    }
}
