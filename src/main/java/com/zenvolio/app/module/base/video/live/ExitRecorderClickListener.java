/*
 * Closes the dialog and then finishes the recorder activity. Dismissing first keeps the dialog
 * window from outliving the activity that owns it.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class ExitRecorderClickListener implements View.OnClickListener {

    final LiveRecorderActivity activity;
    final TextButtonsDialog dialog;

    ExitRecorderClickListener(LiveRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
    }
}
