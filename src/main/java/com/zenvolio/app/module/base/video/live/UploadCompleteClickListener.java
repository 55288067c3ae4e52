/*
 * Button handler for the dialog UploadCheckTask shows when nothing is left to upload; it dismisses
 * that dialog and finishes the task's LiveUploadActivity.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class UploadCompleteClickListener implements View.OnClickListener {
    final UploadCheckTask task;
    final TextButtonsDialog dialog;

    UploadCompleteClickListener(UploadCheckTask task, TextButtonsDialog dialog) {
        super();
        this.task = task;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.task.activity.finish();
    }
}
