package com.zenvolio.app.module.base.chat.conversation;

import android.os.AsyncTask;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.database.bean.MessageConversation;
import com.zenvolio.app.database.handler.ConversationHandler;

import java.util.List;

/**
 * Loads the signed-in role's conversations, ordered by top order, off the main thread, then swaps
 * them into the fragment's list.
 */
class LoadConversationsTask extends AsyncTask {
    final ConversationListFragment fragment;

    LoadConversationsTask(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    protected List<MessageConversation> loadConversations(Object... params) {
        return ConversationHandler.getConversationListOrderByTopOrder(AppApplication.getCurrentUserRole(this.fragment.activity.getInterestId()).getId());
    }

    /**
     * Loading is always dismissed. A null or empty result leaves the current list and the empty
     * view unchanged.
     */
    protected void onConversationsLoaded(List<MessageConversation> conversations) {
        super.onPostExecute(conversations);
        this.fragment.activity.dismissLoading();
        if (conversations != null && conversations.size() > 0) {
            // Contents are replaced in place, so the fragment keeps the same list object.
            if (this.fragment.conversations != null) {
                this.fragment.conversations.clear();
                this.fragment.conversations.addAll(conversations);
            }
            this.fragment.updateEmptyView();
            if (this.fragment.adapter != null) {
                this.fragment.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return loadConversations(objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onConversationsLoaded((List) obj);
    }
}
