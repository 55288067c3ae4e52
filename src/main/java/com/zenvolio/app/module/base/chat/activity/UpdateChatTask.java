/*
 * Calls setupServerUrlLocalPathRelationship with the given channel and chat ids on an AsyncTask
 * worker thread, keeping that call off the main thread. It returns null and defines no
 * onPostExecute step.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.database.handler.ServerUrlLocalPathHandler;

class UpdateChatTask extends AsyncTask<Object, Object, Object> {
    final ChatActivity activity;
    final String channelId;
    final String chatId;

    UpdateChatTask(ChatActivity activity, String channelId, String chatId) {
        this.activity = activity;
        this.channelId = channelId;
        this.chatId = chatId;
    }

    @Override
    protected Object doInBackground(Object... params) {
        ServerUrlLocalPathHandler.setupServerUrlLocalPathRelationship(channelId, chatId);
        return null;
    }
}
