/*
 * Observer that, on any conversation change, posts a ConversationRefreshRunnable to the fragment's
 * handler, so the list reloads on that handler's thread and not on the caller's.
 */
package com.zenvolio.app.module.base.chat.conversation;

import com.zenvolio.app.database.handler.ConversationChangeObserver;

class ConversationDataListener implements ConversationChangeObserver {

    final ConversationListFragment fragment;

    ConversationDataListener(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConversationChanged() {
        this.fragment.handler.post(new ConversationRefreshRunnable(this));
    }

}
