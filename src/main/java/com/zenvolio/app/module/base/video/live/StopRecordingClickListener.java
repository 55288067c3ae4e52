/*
 * Dialog button handler that stops recording through toggleRecord(false) and then closes the
 * dialog, leaving the recorder activity open.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class StopRecordingClickListener implements View.OnClickListener {

    final LiveRecorderActivity activity;
    final TextButtonsDialog dialog;

    StopRecordingClickListener(LiveRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.toggleRecord(false);
        dialog.dismiss();
    }
}
