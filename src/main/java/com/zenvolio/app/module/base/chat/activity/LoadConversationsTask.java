/*
 * Loads the current role's conversations, ordered by latest time, on a background thread, then
 * fills the conversation-choose screen. The results are appended to the activity's list, the
 * header view is added and a new GroupChatAdapter is set.
 */
package com.zenvolio.app.module.base.chat.activity;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;

import java.util.List;

class LoadConversationsTask extends AsyncTask<Object, Object, List<MessageConversation>> {
    final ConversationChooseActivity activity;

    LoadConversationsTask(ConversationChooseActivity activity) {
        this.activity = activity;
    }

    /**
     * Called from doInBackground, so the database query runs off the main thread.
     */
    protected List<MessageConversation> loadConversations(Object... params) {
        return ConversationHandler.getConversationListOrderByLatestTime(AppApplication
                .getCurrentUserRole(activity.userId).getId());
    }

    protected void showConversations(List<MessageConversation> result) {
        super.onPostExecute(result);
        activity.conversations.addAll(result);

        // The header is added before setAdapter, which older ListView versions require.
        activity.listView.addHeaderView(activity.headerView);

        activity.listView.setAdapter(new GroupChatAdapter(activity));
    }

    @Override
    protected List<MessageConversation> doInBackground(Object... params) {
        return loadConversations(params);
    }

    @Override
    protected void onPostExecute(List<MessageConversation> result) {
        showConversations(result);

    }
}
