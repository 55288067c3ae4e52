/*
 * Posted by QueuedMessageAckHandler when an ack carries a non-200 code. It passes the message's
 * temp id to MessageHandler.updateMessageStateByMessageDate on ChatService.handler's thread.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

class TempMessageDeleteTask implements Runnable {
    final QueuedMessageAckHandler parent;
    final MessageObj message;

    TempMessageDeleteTask(QueuedMessageAckHandler queuedMessageAckHandler, MessageObj messageObj) {
        this.parent = queuedMessageAckHandler;
        this.message = messageObj;
    }

    @Override
    public void run() {
        MessageHandler.updateMessageStateByMessageDate(message.content.tempID);
    }
}
