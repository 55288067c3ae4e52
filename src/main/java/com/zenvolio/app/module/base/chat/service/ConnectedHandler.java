/*
 * Runs when the websocket connect handshake replies. A 200 body hands any non-empty unReadMsg
 * array to ChatService.handleOfflineMessages, a 403 closes all connections through BaseUtils, and
 * a missing body skips both. Whatever the reply, each message left in the pending queue is then
 * sent again. Each resend gets its own QueuedMessageAckHandler to process the server's ack.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.module.base.chat.bean.MsgQueueObj;
import com.zenvolio.app.module.base.chat.queue.PendingMessageQueue;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnConnectedHandler;

import java.util.List;

import org.json.JSONArray;

final class ConnectedHandler implements OnConnectedHandler {

    @Override
    public void connected(MetallicaMessage.Message message) {
        if (message.getBodyJson() != null) {
            if (message.getBodyJson().optInt("code") == 200) {
                JSONArray array = message.getBodyJson().optJSONArray("unReadMsg");
                if (array != null && array.length() > 0) {
                    ChatService.handleOfflineMessages(array);
                }
            } else if (message.getBodyJson().optInt("code") == 403) {
                BaseUtils.closeAllConnections();
            }

        }

        // 检查是否有 queue 消息
        List<MsgQueueObj> queueObjs = PendingMessageQueue.getInstance().getMessages();
        if (queueObjs != null && queueObjs.size() > 0) {
            for (MsgQueueObj queueObj : queueObjs) {
                PendingMessageQueue.getInstance().send(queueObj, new QueuedMessageAckHandler(this, queueObj));
            }
        }
    }

}
