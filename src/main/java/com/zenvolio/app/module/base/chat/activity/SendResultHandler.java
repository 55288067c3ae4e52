/*
 * Socket reply callback that hands the server reply to the activity's handleSendResult, together
 * with the message this handler was created for.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

class SendResultHandler implements OnDataHandler {

    final ChatActivity activity;
    final MessageObj message;

    SendResultHandler(ChatActivity activity, MessageObj message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onData(MetallicaMessage.Message reply) {
        activity.handleSendResult(message, reply);
    }
}
