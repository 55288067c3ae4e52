/*
 * Parses a protocol reply's JSON payload into a MessageObj with the shared Gson instance and
 * passes it, with the accompanying request message, to ChatActivity.handleSendResult.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.chat.callback.ProtocolMessageListener;
import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;

import org.json.JSONObject;

class ChatMessageListener implements ProtocolMessageListener {
    final ChatActivity chatActivity;

    ChatMessageListener(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }

    @Override
    public void onProtocolMessage(JSONObject data, final MetallicaMessage.Message requestMessage) {
        // The org.json object is turned into a string first so Gson can parse it.
        final MessageObj messageObj = JsonUtils.gson.fromJson(data.toString(), MessageObj.class);
        chatActivity.handleSendResult(messageObj, requestMessage);
    }
}
