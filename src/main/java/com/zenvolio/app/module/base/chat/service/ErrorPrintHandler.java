/*
 * Websocket error callback that only prints the exception's stack trace; nothing else reacts.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.network.websocket.socket.OnErrorHandler;

final class ErrorPrintHandler implements OnErrorHandler {
    @Override
    public void onError(Exception ex) {
        ex.printStackTrace();
    }
}
