/*
 * Makes the publish screen's emoji container visible when run, so showing it can be scheduled for
 * later.
 */
package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

class ShowViewRunnable implements Runnable {
        final FeedPublishActivity activity;

    ShowViewRunnable(FeedPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
            activity.emojiContainer.setVisibility(View.VISIBLE);
        }
}
