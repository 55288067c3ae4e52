/*
 * Listens to each item's pop-in animation in the three-item overlay. It shows the item when the
 * animation starts, after its start delay, and bounces it when the animation ends.
 */
package com.zenvolio.app.module.base.feed.view;

import android.animation.Animator;
import android.view.View;

class ShowAnimatorListener extends FeedPublishAnimatorListener {
    final FeedPublishView owner;
    final View target;

    ShowAnimatorListener(FeedPublishView owner, View target) {
        super(owner);
        this.owner = owner;
        this.target = target;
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
