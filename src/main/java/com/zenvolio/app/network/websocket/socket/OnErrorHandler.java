package com.zenvolio.app.network.websocket.socket;

/**
 * Told of a socket error, such as a refused connect or a send on a closed connection.
 */
public interface OnErrorHandler {
    void onError(Exception ex);
}
