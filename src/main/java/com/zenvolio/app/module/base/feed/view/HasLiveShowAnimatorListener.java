/*
 * Listens to each item's pop-in animation in the live-enabled overlay. It makes the item visible
 * when the animation starts, since items wait invisible through their start delay, and bounces the
 * item once the animation ends.
 */
package com.zenvolio.app.module.base.feed.view;

import android.animation.Animator;
import android.view.View;

class HasLiveShowAnimatorListener extends AnimatorListenerBase {
    final FeedPublishViewHasLive owner;
    final View target;

    HasLiveShowAnimatorListener(FeedPublishViewHasLive feedPublishViewHasLive, View view) {
        super(feedPublishViewHasLive);
        owner = feedPublishViewHasLive;
        target = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.bounceView(target);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        target.setVisibility(View.VISIBLE);
    }
}
