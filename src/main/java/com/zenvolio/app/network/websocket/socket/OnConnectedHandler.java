package com.zenvolio.app.network.websocket.socket;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;

/**
 * Receives the server's reply to the sign-in that follows each connect: "code" (200, or 403 for a
 * token it refuses) and, on 200, "unReadMsg", the messages kept for this user while offline.
 */
public interface OnConnectedHandler {
    void connected(MetallicaMessage.Message message);
}
