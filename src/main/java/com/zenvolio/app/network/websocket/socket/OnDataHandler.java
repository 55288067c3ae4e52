package com.zenvolio.app.network.websocket.socket;

import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;

/**
 * Receives a message from the chat socket: the reply to one request, or a message the server
 * pushed. Called on the socket's own thread.
 */
public interface OnDataHandler {
    void onData(MetallicaMessage.Message message);
}
