/*
 * Passes network changes to the scanner: on connect it shows the laser and reopens scanning, and
 * on disconnect it shows the network hint and stops accepting results.
 */
package com.zenvolio.app.module.base.barcode;

class ScanNetworkListener implements com.zenvolio.app.network.NetworkStateListener {
    final BarcodeCaptureActivity activity;

    ScanNetworkListener(BarcodeCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkChanged(boolean isConnected, int networkType) {
        if (isConnected) {
            activity.onLeftLongClick();
        } else {
            activity.showNetworkHint();
        }
    }
}
