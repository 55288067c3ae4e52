/*
 * Runnable that reloads the fragment's conversations, reaching the fragment through the listener
 * that created it.
 */
package com.zenvolio.app.module.base.chat.conversation;

class ConversationRefreshRunnable implements Runnable {

    final ConversationDataListener listener;

    ConversationRefreshRunnable(ConversationDataListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        this.listener.fragment.loadConversations();
    }
}
