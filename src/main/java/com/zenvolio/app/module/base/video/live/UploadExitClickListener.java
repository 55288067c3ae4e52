/*
 * Click handler for a TextButtonsDialog button; it dismisses the dialog it was built with and then
 * finishes the LiveUploadActivity it belongs to.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class UploadExitClickListener implements View.OnClickListener {
    final LiveUploadActivity activity;
    final TextButtonsDialog dialog;

    UploadExitClickListener(LiveUploadActivity activity, TextButtonsDialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.finish();
    }
}
