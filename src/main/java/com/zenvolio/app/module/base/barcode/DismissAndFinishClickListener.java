/*
 * Button handler for the camera-failure dialog: it dismisses the dialog and then finishes the
 * scanner activity, so the user leaves a screen that could not open the camera.
 */
package com.zenvolio.app.module.base.barcode;

import android.view.View;

import com.zenvolio.app.view.dialog.TextButtonsDialog;

class DismissAndFinishClickListener implements View.OnClickListener {
    final BarcodeCaptureActivity activity;
    final TextButtonsDialog dialog;

    DismissAndFinishClickListener(BarcodeCaptureActivity activity,
                                  TextButtonsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.finish();
    }
}
