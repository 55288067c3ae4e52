/*
 * Runnable posted to the laser view; it shows the laser once layout has given the view a height.
 */
package com.zenvolio.app.module.base.barcode;

class ShowScannerTask implements Runnable {
    final BarcodeCaptureActivity activity;
    ShowScannerTask(BarcodeCaptureActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.onLeftLongClick();
    }
}
