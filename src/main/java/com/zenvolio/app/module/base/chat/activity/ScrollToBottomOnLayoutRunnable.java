/*
 * Jumps, without animation, to the last list row (count - 1, for example row 24 of 25) when posted
 * after a layout change.
 */
package com.zenvolio.app.module.base.chat.activity;

class ScrollToBottomOnLayoutRunnable implements Runnable {
    final ChatActivity activity;

    ScrollToBottomOnLayoutRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setSelection(activity.listView.getCount() - 1);
    }
}
