/*
 * Handles a pushed message body. It marks the message id read, then routes the body by its flag
 * field to the chat or system handler, passing false to each. A null message or body is ignored
 * entirely; an unknown flag is marked read but not routed.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.module.base.chat.util.ChatHelper;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

import org.json.JSONObject;

final class FlagMessageHandler implements OnDataHandler {
    @Override
    public void onData(MetallicaMessage.Message message) {
        if (message != null && message.getBodyJson() != null) {
            JSONObject obj = message.getBodyJson();

            int msgFlag = obj.optInt("flag");
            long messageId = obj.optLong("id");

            ChatHelper.markMessageRead(messageId);

            if (msgFlag == 1) {     // 聊天消息
                ChatService.handleChatMessage(obj.toString(), false);
            } else if (msgFlag == 2) {     // 系统消息
                ChatService.handleSystemMessage(obj.toString(), false);
            }
        }
    }
}
