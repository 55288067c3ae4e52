/*
 * Runnable that refreshes the chat list adapter, doing nothing when the adapter has not been
 * created yet.
 */
package com.zenvolio.app.module.base.chat.activity;

class NotifyAdapterRunnable implements Runnable {
    final ChatActivity activity;

    NotifyAdapterRunnable(ChatActivity chatActivity) {
        this.activity = chatActivity;
    }

    @Override
    public void run() {
        if (this.activity.chatAdapter != null) {
            this.activity.chatAdapter.notifyDataSetChanged();
        }
    }
}
