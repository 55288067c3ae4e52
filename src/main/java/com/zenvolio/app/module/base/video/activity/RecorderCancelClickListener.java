/*
 * Dismisses the dialog before finishing the recorder activity, so the dialog is not left showing
 * over an activity that is being destroyed.
 */
package com.zenvolio.app.module.base.video.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RecorderCancelClickListener implements View.OnClickListener {
    final VideoRecorderActivity activity;
    final TextButtonsDialog dialog;
    RecorderCancelClickListener(VideoRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
