package com.zenvolio.app.module.base.feed.view;

import android.animation.AnimatorListenerAdapter;

/**
 * Base of the publish menu's animation callbacks; each subclass overrides only the events it
 * needs.
 */
abstract class FeedPublishAnimatorListener extends AnimatorListenerAdapter {
    final FeedPublishView view;

    FeedPublishAnimatorListener(FeedPublishView view) {
        this.view = view;
    }
}
