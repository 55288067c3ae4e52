/*
 * Hands one local message to MessageHandler.saveLocalMessage on the thread that runs it; the
 * message is fixed at construction.
 */
package com.zenvolio.app.module.base.chat.service;

import com.zenvolio.app.database.bean.LocalMessageObj;
import com.zenvolio.app.database.handler.MessageHandler;

// 本地消息的存储任务
final class LocalMessageSaveTask implements Runnable {
    final LocalMessageObj localMessage;

    LocalMessageSaveTask(LocalMessageObj localMessage) {
        this.localMessage = localMessage;
    }

    @Override
    public void run() {
        MessageHandler.saveLocalMessage(localMessage);
    }
}
