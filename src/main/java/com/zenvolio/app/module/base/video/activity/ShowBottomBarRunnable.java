/*
 * Runs after being posted to the bottom bar, once layout is done. It then slides the bar up from
 * one bar-height below its place while fading it in, both over 400 ms.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

class ShowBottomBarRunnable implements Runnable{

  final ControlsCompletionListener owner;

  ShowBottomBarRunnable(ControlsCompletionListener owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    // The move runs from getHeight() to 0, so a 120 px bar starts 120 px lower and ends where
    // layout put it.
    ObjectAnimator animator = ObjectAnimator.ofFloat(owner.activity.bottomBar, "translationY",
        owner.activity.bottomBar.getHeight(), 0);
    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(owner.activity.bottomBar, "alpha", 0, 1);
    AnimatorSet set = new AnimatorSet();
    set.play(animator).with(alphaAnimator);
    set.setDuration(400);
    set.setInterpolator(new FastOutSlowInInterpolator());
    // The bar stays INVISIBLE until this listener sees the animation start.
    set.addListener(new ShowBottomBarAnimatorListener(this));
    set.start();
  }
}
