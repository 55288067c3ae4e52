/*
 * Click handler that only dismisses the TextButtonsDialog it was built with; unlike the exit
 * handlers, it leaves the recorder activity open.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class RecorderDismissClickListener implements View.OnClickListener {
    final LiveRecorderActivity activity;
    final TextButtonsDialog dialog;

    RecorderDismissClickListener(LiveRecorderActivity activity, TextButtonsDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view0) {
        this.dialog.dismiss();
    }
}
