/*
 * Background task that deletes stored messages, then conversations, then the files in the chat
 * file directory. It returns null and posts no result back to the screen.
 */
package com.zenvolio.app.activity.setting;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ConversationHandler;
import com.zenvolio.app.database.handler.MessageHandler;

class ClearChatTask extends AsyncTask<Object, Object, Object> {
    final ClearChatConfirmListener listener;

    ClearChatTask(ClearChatConfirmListener clearChatConfirmListener) {
        this.listener = clearChatConfirmListener;
    }

    @Override
    protected Object doInBackground(Object... params) {
        MessageHandler.deleteMessages();
        ConversationHandler.deleteConversation();
        listener.activity.clearChatFiles();
        return null;
    }
}
