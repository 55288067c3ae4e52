/*
 * Smoothly scrolls the scroll view to x equal to its first child's right edge and y 0. It needs at
 * least one child.
 */
package com.zenvolio.app.module.base.chat.activity;

class ScrollToStartRunnable implements Runnable {
    final ChatGroupMembersDelActivity activity;

    ScrollToStartRunnable(ChatGroupMembersDelActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.scrollView.smoothScrollTo(activity.scrollView.getChildAt(0).getRight(), 0);
    }
}
