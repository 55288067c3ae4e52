/*
 * Completion callback for the removeCollect action that answers the JavaScript caller with an
 * empty string once the action finishes.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.ActionCallback;

class CardCollectCallback implements ActionCallback {

    final CardCollectBridgeHandler collectBridge;
    final ResponseCallback collectCallback;

    CardCollectCallback(CardCollectBridgeHandler collectBridge, ResponseCallback collectCallback) {
        this.collectBridge = collectBridge;
        this.collectCallback = collectCallback;
    }

    @Override
    public void onFinished() {
        // The bridge may pass no callback, so the reply is skipped when it is null.
        if (collectCallback != null)
            collectCallback.onResponse("");
    }
}
