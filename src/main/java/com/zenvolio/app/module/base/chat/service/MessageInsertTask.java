/*
 * Posted by QueuedMessageAckHandler to ChatService.handler after a 200 ack, so the update to the
 * sent state runs on that handler's thread.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

class MessageInsertTask implements Runnable {
    final QueuedMessageAckHandler parent;
    final MessageObj message;

    MessageInsertTask(QueuedMessageAckHandler queuedMessageAckHandler, MessageObj messageObj) {
        this.parent = queuedMessageAckHandler;
        this.message = messageObj;
    }

    @Override
    public void run() {
        MessageHandler.updateMessageStateToSendSuccess(message);
    }
}
