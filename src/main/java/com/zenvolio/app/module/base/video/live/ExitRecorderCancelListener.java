/*
 * Dialog button handler that closes the dialog first and then finishes the recorder activity, so
 * the dialog is not still showing when the activity goes away.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ExitRecorderCancelListener implements View.OnClickListener {

    final LiveRecorderActivity activity;
    final TextButtonsDialog dialog;

    ExitRecorderCancelListener(LiveRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
