package com.zenvolio.app.network.websocket.socket;

/**
 * Told that the server dropped this connection because the same user connected elsewhere.
 */
public interface OnKickHandler {
    void onKick();
}
