/*
 * Reply path for page messages without a callbackId; whatever the handler answers is discarded.
 */
package com.zenvolio.app.third.jsbridge;

class NoOpCallback implements ResponseCallback {
    final MessageDispatcher dispatcher;
    NoOpCallback(MessageDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
    @Override
    public void onResponse(String data) {
    }
}
