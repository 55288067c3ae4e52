package com.zenvolio.app.module.base.chat.activity;

class ScrollToBottomRunnable2 implements Runnable {
    final ChatActivity activity;

    ScrollToBottomRunnable2(ChatActivity paramChatActivity) {
        this.activity = paramChatActivity;
    }

    /**
     * getCount() - 1 is the last row. On an empty list this is -1.
     */
    public void run() {
        activity.listView.smoothScrollToPosition(activity.listView.getCount() - 1);
    }
}
