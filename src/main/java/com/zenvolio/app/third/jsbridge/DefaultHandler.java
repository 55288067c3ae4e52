/*
 * Fallback for messages that name no handler; it replies with a fixed text when a callback is
 * given.
 */
package com.zenvolio.app.third.jsbridge;

public class DefaultHandler implements BridgeHandler {

    public DefaultHandler() {}

    @Override
    public void handle(String data, ResponseCallback callback) {
        if (callback != null) {
            callback.onResponse("DefaultHandler response data");
        }
    }

}
