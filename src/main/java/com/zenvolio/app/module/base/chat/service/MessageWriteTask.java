/*
 * Wraps MessageHandler.saveMessage for one message, so the database write can be posted to another
 * thread and run there.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

// 消息记录写入数据库
final class MessageWriteTask implements Runnable {
    final MessageObj message;

    MessageWriteTask(MessageObj message) {
        this.message = message;
    }

    @Override
    public void run() {
        MessageHandler.saveMessage(message);
    }
}
