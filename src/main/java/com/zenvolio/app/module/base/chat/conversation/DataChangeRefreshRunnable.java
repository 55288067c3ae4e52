package com.zenvolio.app.module.base.chat.conversation;

class DataChangeRefreshRunnable implements Runnable {
    final ConversationListFragment fragment;

    DataChangeRefreshRunnable(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The adapter may not exist yet, but the empty view is updated regardless.
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }
        this.fragment.updateEmptyView();
    }
}
