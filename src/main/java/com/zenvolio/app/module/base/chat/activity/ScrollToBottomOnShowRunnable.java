/*
 * Jumps to the last list row (count - 1) when run, once posted after a view is shown.
 */
package com.zenvolio.app.module.base.chat.activity;

class ScrollToBottomOnShowRunnable implements Runnable {
    final ChatActivity activity;

    ScrollToBottomOnShowRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.setSelection(activity.listView.getCount() - 1);
    }
}
