/*
 * Runnable that only updates the stored state of a message by its tempID through MessageHandler;
 * unlike FailedMessageRemover, it does not touch the activity's list.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

class PendingMessageRemover implements Runnable {

    final ChatActivity activity;
    final MessageObj message;

    PendingMessageRemover(ChatActivity activity, MessageObj message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        MessageHandler.updateMessageStateByMessageDate(message.content.tempID);
    }
}
