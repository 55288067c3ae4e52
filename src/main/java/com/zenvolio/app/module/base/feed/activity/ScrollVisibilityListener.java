package com.zenvolio.app.module.base.feed.activity;

import android.view.View;

import com.zenvolio.app.view.common.OnScrollChangedListener;

/**
 * Shows the publish button while the second coordinate shrinks and hides it otherwise.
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
            activity.publishButtonPinned = false;
            activity.publishButton.setVisibility(View.VISIBLE);
        } else if (!activity.publishButtonPinned) {
            activity.publishButton.setVisibility(View.INVISIBLE);
        }
    }
}
