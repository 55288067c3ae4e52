/*
 * Scrolls the comment list of FeedDetailActivity to its last row. It does nothing when the adapter
 * is null or has no comments.
 */
package com.zenvolio.app.module.base.feed.activity;

class ScrollToBottomRunnable implements Runnable {
    final FeedDetailActivity activity;

    ScrollToBottomRunnable(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.adapter != null) {
            if (activity.adapter.hasComments()) {
                activity.commentList.setSelection(activity.commentList.getCount() - 1);
            }
        }
    }
}
