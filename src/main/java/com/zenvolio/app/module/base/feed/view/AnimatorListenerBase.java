package com.zenvolio.app.module.base.feed.view;

import android.animation.AnimatorListenerAdapter;

/**
 * Base of the animation callbacks of the publish menu with the live item; each subclass overrides
 * only the events it needs.
 */
abstract class AnimatorListenerBase extends AnimatorListenerAdapter {
    final FeedPublishViewHasLive view;

    AnimatorListenerBase(FeedPublishViewHasLive view) {
        this.view = view;
    }
}
