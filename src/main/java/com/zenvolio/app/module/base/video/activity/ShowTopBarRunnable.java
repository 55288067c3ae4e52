/*
 * Mirror of the bottom-bar runnable for the top panel. Once posted after layout, it slides the
 * panel down from above its place while fading it in, both over 400 ms.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

class ShowTopBarRunnable implements Runnable{

  final ControlsCompletionListener owner;

  ShowTopBarRunnable(ControlsCompletionListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // The start offset is negative, so a 96 px panel begins at -96, fully above its place, and
    // moves to 0.
    ObjectAnimator animator = ObjectAnimator.ofFloat(owner.activity.topPanel, "translationY",
        -owner.activity.topPanel.getHeight(), 0);
    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(owner.activity.topPanel, "alpha", 0, 1);
    AnimatorSet set = new AnimatorSet();
    set.play(animator).with(alphaAnimator);
    set.setDuration(400);
    set.setInterpolator(new FastOutSlowInInterpolator());
    // This listener is what ends the Idle state by setting controlsState to Show.
    set.addListener(new ShowTopBarAnimatorListener(this));
    set.start();
  }
}
