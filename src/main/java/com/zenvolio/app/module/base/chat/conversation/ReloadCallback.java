package com.zenvolio.app.module.base.chat.conversation;

import com.zenvolio.app.chat.callback.VoidCallback;

class ReloadCallback implements VoidCallback {
    final ConversationListFragment fragment;

    ReloadCallback(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reloads the whole conversation list once the awaited operation completes.
     */
    @Override
    public void onDone() {
        this.fragment.loadConversations();
    }
}
