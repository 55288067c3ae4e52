/*
 * Completion callback for adding a card to collections. When the dialog action finishes, it
 * answers the web page through the bridge callback with an empty response.
 */
package com.zenvolio.app.module.outdoors.activity;

import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.ActionCallback;

class JsCardShareCallback implements ActionCallback {
    final JsCardShareCallbackHandler handler;
    final ResponseCallback callback;

    JsCardShareCallback(JsCardShareCallbackHandler handler, ResponseCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        // A null bridge callback means no reply is sent.
        if (this.callback != null) {
            this.callback.onResponse("");
        }
    }

}
