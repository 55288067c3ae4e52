/*
 * Click handler that only closes the given dialog and leaves the recorder activity open, unlike
 * the exit listeners, which also finish it.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissDialogClickListener implements View.OnClickListener {

    final LiveRecorderActivity activity;
    final TextButtonsDialog dialog;

    DismissDialogClickListener(LiveRecorderActivity activity, TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
