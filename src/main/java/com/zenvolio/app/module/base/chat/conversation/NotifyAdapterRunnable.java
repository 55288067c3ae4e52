package com.zenvolio.app.module.base.chat.conversation;

class NotifyAdapterRunnable implements Runnable {
    final ConversationListFragment fragment;

    NotifyAdapterRunnable(ConversationListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Only redraws the list; unlike the other refresh runnables, it leaves the empty view
        // untouched.
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
