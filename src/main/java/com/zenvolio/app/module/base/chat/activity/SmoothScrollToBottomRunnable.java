/*
 * Animates the list toward its last row (count - 1) with smoothScrollToPosition, instead of
 * jumping there like the other scroll runnables.
 */
package com.zenvolio.app.module.base.chat.activity;

class SmoothScrollToBottomRunnable implements Runnable {
    final ChatActivity activity;

    SmoothScrollToBottomRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.smoothScrollToPosition(activity.listView.getCount() - 1);
    }
}
