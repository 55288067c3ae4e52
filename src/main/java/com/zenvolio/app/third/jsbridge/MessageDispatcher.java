/*
 * Processes the message queue fetched from the page. A message with a responseId is a reply to an
 * earlier native call, so its stored callback fires and is then dropped. Any other message is a
 * request, run by the handler it names, or by the default handler when it names none. The
 * request's reply path is a CallbackSender when it has a callbackId and a NoOpCallback otherwise.
 */
package com.zenvolio.app.third.jsbridge;

import android.text.TextUtils;

import java.util.List;

class MessageDispatcher implements ResponseCallback {

    final BridgeWebView bridge;

    MessageDispatcher(BridgeWebView bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onResponse(String messageQueueString) {
        List<BridgeMessage> list;
        try {
            list = BridgeMessage.parseList(messageQueueString);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (list == null || list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            BridgeMessage m = list.get(i);
            String responseId = m.getResponseId();
            if (!TextUtils.isEmpty(responseId)) {
                ResponseCallback function = bridge.responseCallbacks.get(responseId);
                String responseData = m.getResponseData();
                function.onResponse(responseData);
                bridge.responseCallbacks.remove(responseId);
            } else {
                ResponseCallback responseFunction = null;
                final String callbackId = m.getCallbackId();
                if (!TextUtils.isEmpty(callbackId)) {
                    responseFunction = new CallbackSender(this, callbackId);
                } else {
                    responseFunction = new NoOpCallback(this);
                }
                BridgeHandler handler;
                // An unknown handler name finds no entry, so that message is dropped with no
                // reply; only an empty name falls back to the default handler.
                if (!TextUtils.isEmpty(m.getHandlerName())) {
                    handler = bridge.messageHandlers.get(m.getHandlerName());
                } else {
                    handler = bridge.defaultHandler;
                }
                if (handler != null) {
                    handler.handle(m.getData(), responseFunction);
                }
            }
        }
    }
}
