/*
 * Click handler for a TextButtonsDialog button; it dismisses the dialog it was built with and then
 * finishes the LiveRecorderActivity it belongs to.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RecorderCancelExitListener implements View.OnClickListener {
    final LiveRecorderActivity activity;
    final TextButtonsDialog dialog;

    RecorderCancelExitListener(LiveRecorderActivity activity, TextButtonsDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view0) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
