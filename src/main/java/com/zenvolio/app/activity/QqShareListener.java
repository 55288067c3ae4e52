/*
 * Listens for the result of a QQ share started by ShareBridgeHandler; completion makes the
 * activity reply to the web page through the saved callback, while errors and cancels send no
 * reply.
 */
package com.zenvolio.app.activity;

import com.zenvolio.app.third.jsbridge.ResponseCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {

    final ShareBridgeHandler bridgeHandler;
    final ResponseCallback callback;

    QqShareListener(ShareBridgeHandler bridgeHandler, ResponseCallback callback) {
        this.bridgeHandler = bridgeHandler;
        this.callback = callback;
    }

    @Override
    public void onError(UiError arg0) {
    }

    @Override
    public void onComplete(Object arg0) {
        bridgeHandler.activity.respondJs(callback);
    }

    @Override
    public void onCancel() {

    }
}
