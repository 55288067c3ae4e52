package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.common.OnScrollChangedListener;

/**
 * Shows the bottom bar while the second coordinate (the height) shrinks, as the keyboard opens, and
 * hides it otherwise unless the emoji panel is shown.
 */
class ScrollVisibilityListener implements OnScrollChangedListener {
    final FeedPublishActivity activity;

    ScrollVisibilityListener(FeedPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged(int t, int l, int oldt, int oldl) {
        // Showing the button also clears the pinned flag, so the next scroll that does not shrink
        // the coordinate hides it again.
        if (l < oldl) {
            activity.emotionShown = false;
            activity.bottomBar.setVisibility(View.VISIBLE);
        } else if (!activity.emotionShown) {
            activity.bottomBar.setVisibility(View.INVISIBLE);
        }
    }
}
