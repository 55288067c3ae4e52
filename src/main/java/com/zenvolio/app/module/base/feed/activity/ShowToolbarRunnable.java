package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

/**
 * Its only effect is making the emoji panel visible.
 */
class ShowToolbarRunnable implements Runnable {
    final FeedDetailActivity activity;

    ShowToolbarRunnable(FeedDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.emojiPanel.setVisibility(View.VISIBLE);
    }
}
