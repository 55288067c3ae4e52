/*
 * Confirm handler for an exit dialog. It dismisses the dialog before finishing the activity, so
 * the dialog is not left attached to a window that is closing.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ExitClickListener implements View.OnClickListener {
    final LiveRecorderActivity activity;
    final TextButtonsDialog dialog;

    ExitClickListener(LiveRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
