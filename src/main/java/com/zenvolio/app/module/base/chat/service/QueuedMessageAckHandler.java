/*
 * Processes the server's ack for one message resent from the pending queue once the socket
 * connects. The queued JSON is parsed back into a MessageObj. If a chat callback is set and its
 * filter accepts the channel, the raw ack goes to that callback and nothing else happens.
 * Otherwise the entry is removed from the queue by temp id. On a 200 code the message takes the
 * server id and date and is marked sent; any other code posts a task keyed by the temp id. Both
 * database tasks run on ChatService.handler.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.util.JsonUtils;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.bean.MsgQueueObj;
import com.zenvolio.app.module.base.chat.queue.PendingMessageQueue;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

class QueuedMessageAckHandler implements OnDataHandler {
    final MsgQueueObj queueObj;
    final ConnectedHandler outer;

    QueuedMessageAckHandler(ConnectedHandler outerInstance, MsgQueueObj notifier) {
        outer = outerInstance;
        queueObj = notifier;
    }

    @Override
    public void onData(MetallicaMessage.Message data) {
        // A null ack leaves the queue entry in place.
        if (data != null) {
            MessageObj message = JsonUtils.gson.fromJson(queueObj.getMsgObj().toString(), MessageObj.class);

            // 处理聊天封装的消息回调
            if (ChatService.chatCallback != null && ChatService.chatFilter != null && ChatService.chatFilter.accept(message.content.cid)) {
                ChatService.chatCallback.onProtocolMessage(queueObj.getMsgObj(), data);
                return;
            }

            int code = data.getBodyJson().optInt("code");

            PendingMessageQueue.getInstance().removeByTempId(message.content.tempID);

            if (code == 200) {
                message.id = data.getBodyJson().optLong("id");
                message.date = data.getBodyJson().optLong("date");
                message.content.body.isSendingSuccess = true;
                message.content.body.isFileUploadSuccess = true;
                message.content.body.isShowFailureIcon = false;
                message.content.body.isShowSendTime = MessageHandler.shouldShowTimeTip(message.date, message.content.cid, message.content.sender.roleID);
                ChatService.handler.post(new MessageInsertTask(this, message));
            } else {
                ChatService.handler.post(new TempMessageDeleteTask(this, message));
            }

        }
    }

}
