/*
 * Confirm handler that dismisses the dialog and then finishes the recorder activity, in that
 * order, so no dialog remains attached to a finishing activity.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ExitRecorderConfirmListener implements View.OnClickListener {

    final LiveRecorderActivity activity;
    final TextButtonsDialog dialog;

    ExitRecorderConfirmListener(LiveRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
