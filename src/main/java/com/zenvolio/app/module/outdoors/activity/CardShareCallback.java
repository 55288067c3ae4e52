/*
 * Completion callback for the addCollect action that answers the JavaScript caller with an empty
 * string once the action finishes.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.ActionCallback;

class CardShareCallback implements ActionCallback {

    final CardShareBridgeHandler cardShareBridge;
    final ResponseCallback shareCallback;

    CardShareCallback(CardShareBridgeHandler cardShareBridge, ResponseCallback shareCallback) {
        this.cardShareBridge = cardShareBridge;
        this.shareCallback = shareCallback;
    }

    @Override
    public void onFinished() {
        // The bridge may pass no callback, so the reply is skipped when it is null.
        if (shareCallback != null)
            shareCallback.onResponse("");
    }
}
