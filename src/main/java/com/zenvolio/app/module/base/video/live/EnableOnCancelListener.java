/*
 * Turns the given view back on when a dialog is cancelled, for example with the back key, so the
 * view is not left disabled.
 */
package com.zenvolio.app.module.base.video.live;

import android.content.DialogInterface;
import android.view.View;

class EnableOnCancelListener implements android.content.DialogInterface.OnCancelListener {

    final LiveUploadActivity activity;
    final View view;

    EnableOnCancelListener(LiveUploadActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        view.setEnabled(true);
    }
}
