/*
 * Ends the page's h5Collect call: when the collect action finishes it replies with an empty
 * string, and skips the reply if the bridge passed no callback.
 */
package com.zenvolio.app.module.base.information.activity;

import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.zenvolio.app.view.dialog.ActionCallback;

class H5CollectCallback implements ActionCallback {

    final H5CollectHandler handler;
    final ResponseCallback callback;

    H5CollectCallback(H5CollectHandler handler, ResponseCallback callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        if (callback != null) {
            callback.onResponse("");
        }
    }
}
