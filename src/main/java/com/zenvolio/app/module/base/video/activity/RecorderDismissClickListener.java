/*
 * Closes only the dialog on click; the recorder activity stays open and its recording state is
 * left as it is.
 */
package com.zenvolio.app.module.base.video.activity;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

/**
 * 仅关闭对话框
 */
class RecorderDismissClickListener implements View.OnClickListener {
    final VideoRecorderActivity activity;
    final TextButtonsDialog dialog;
    RecorderDismissClickListener(VideoRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
