/*
 * Finishes the scanner when the load-error dialog is canceled, so closing it with the back key
 * leaves the screen just as its button does.
 */
package com.zenvolio.app.module.base.barcode;

import android.content.DialogInterface;

class ExitCancelListener implements DialogInterface.OnCancelListener {
    final BarcodeCaptureActivity activity;

    ExitCancelListener(BarcodeCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}
