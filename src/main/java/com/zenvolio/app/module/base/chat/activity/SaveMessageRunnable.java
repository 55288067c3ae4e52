/*
 * Runnable that marks the given message as sent in the message store; it performs the update
 * whenever it runs, with no check of the activity's state.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

class SaveMessageRunnable implements Runnable {
    final MessageObj messageObj;
    final ChatActivity activity;

    SaveMessageRunnable(ChatActivity chatActivity, MessageObj messageObj) {
        this.activity = chatActivity;
        this.messageObj = messageObj;
    }

    @Override
    public void run() {
        MessageHandler.updateMessageStateToSendSuccess(this.messageObj);
    }
}
