/*
 * Dialog button handler that turns the given view back on and then closes the dialog, so that view
 * accepts taps again once the dialog is gone.
 */
package com.zenvolio.app.module.base.video.live;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class EnableAndDismissClickListener implements View.OnClickListener {

    final LiveUploadActivity activity;
    final View view;
    final TextButtonsDialog dialog;

    EnableAndDismissClickListener(LiveUploadActivity activity, View view, TextButtonsDialog dialog) {
        this.activity = activity;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        view.setEnabled(true);
        dialog.dismiss();
    }
}
