package com.zenvolio.app.network.websocket.socket;

/**
 * Told that the connection closed; remote is true when the server or the network closed it.
 */
public interface OnCloseHandler {
    void onClose(int code, String reason, boolean remote);
}
