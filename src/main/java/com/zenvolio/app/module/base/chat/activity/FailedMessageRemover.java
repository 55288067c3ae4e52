/*
 * Runnable that marks a message failed by its tempID in the activity, redraws the chat list, and
 * then writes the state change to the database through MessageHandler.
 */
package com.zenvolio.app.module.base.chat.activity;

import com.zenvolio.app.database.handler.MessageHandler;
import com.zenvolio.app.module.base.chat.bean.MessageObj;

class FailedMessageRemover implements Runnable {

    final ChatActivity activity;
    final MessageObj message;

    FailedMessageRemover(ChatActivity activity, MessageObj message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.markFailed(message.content.tempID);
        // The list refresh comes after markFailed so that the adapter shows the new state.
        activity.chatAdapter.notifyDataSetChanged();
        MessageHandler.updateMessageStateByMessageDate(message.content.tempID);
    }
}
