/*
 * Smoothly scrolls the chat list to its last row, at index getCount() minus one, when run.
 */
package com.zenvolio.app.module.base.chat.activity;

class ScrollToBottomOnAppendRunnable implements Runnable {
    final ChatActivity activity;

    ScrollToBottomOnAppendRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.listView.smoothScrollToPosition(activity.listView.getCount() - 1);
    }
}
