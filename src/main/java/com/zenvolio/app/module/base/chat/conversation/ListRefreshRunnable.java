package com.zenvolio.app.module.base.chat.conversation;

class ListRefreshRunnable implements Runnable {
    final ConversationListFragment fragment;

    ListRefreshRunnable(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The adapter can be null before setup; the empty view is refreshed either way.
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }
        this.fragment.updateEmptyView();
    }
}
