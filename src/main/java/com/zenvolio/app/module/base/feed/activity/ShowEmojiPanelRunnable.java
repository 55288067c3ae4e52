/*
 * A Runnable bound to one detail activity; running it sets that activity's emoji panel visible.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

/**
 * Makes the emoji panel visible.
 */
class ShowEmojiPanelRunnable implements Runnable {
    final FeedDetailActivity activity;

    ShowEmojiPanelRunnable(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The panel field is read when this runs, not when the runnable is built.
        activity.emojiPanel.setVisibility(View.VISIBLE);
    }
}
