/*
 * Handles the socket server's reply to a sent chat message. It first removes the message from
 * PendingMessageQueue, whatever the outcome, and then reads the code in the reply body. Code 200
 * copies the server id and date into the message, sets its success flags and saves that state. Any
 * other code updates the stored state by tempID, and some codes add a toast or a further step.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.util.BaseUtils;
import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;
import com.zenvolio.app.module.base.chat.queue.PendingMessageQueue;
import com.zenvolio.app.network.websocket.protocol.MetallicaMessage;
import com.zenvolio.app.network.websocket.socket.OnDataHandler;

final class SendMessageResponseHandler implements OnDataHandler {

    final MessageObj msg;
    final MessageObj pendingMessage;

    SendMessageResponseHandler(MessageObj msg, MessageObj pendingMessage) {
        this.msg = msg;
        this.pendingMessage = pendingMessage;
    }

    @Override
    public void onData(MetallicaMessage.Message data) {
        // 不管发送成功还是失败都移除这条待发送的消息
        PendingMessageQueue.getInstance().removeByTempId(msg.content.tempID);
        // optInt gives 0 when code is absent, so such a reply takes the failure branch and ends in
        // its default case.
        int code = (int) data.getBodyJson().optInt("code");
        if (code == 200) {
            msg.id = data.getBodyJson().optLong("id");
            msg.date = data.getBodyJson().optLong("date");
            msg.content.body.isSendingSuccess = true;
            msg.content.body.isFileUploadSuccess = true;
            msg.content.body.isShowFailureIcon = false;
            MessageHandler.updateMessageStateToSendSuccess(msg);
        } else {
            MessageHandler.updateMessageStateByMessageDate(msg.content.tempID);
            switch (code) {
                case 403:
                    BaseUtils.showToastShort(
                            AppApplication.getAppContext(),
                            "token 失效， 发消息");
                    // On 403, all connections are closed after the toast.
                    BaseUtils.closeAllConnections();
                    break;
                case 3005:
                    BaseUtils.showToastShort(
                            AppApplication.getAppContext(), "频道不存在");
                    break;
                case 3007:
                    // On 3007, the pendingMessage passed in is also updated, by its own tempID.
                    MessageHandler
                            .updateMessageStateByMessageDate(pendingMessage.content.tempID);
                    break;
                default:
                    break;
            }
        }
    }
}
