/*
 * Makes the bottom bar VISIBLE only when its slide-in animation starts, so the bar, which was left
 * INVISIBLE for measuring, never appears in its final place first.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowBottomBarAnimatorListener extends AnimatorListenerAdapter{

  final ShowBottomBarRunnable owner;

  ShowBottomBarAnimatorListener(ShowBottomBarRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    owner.owner.activity.bottomBar.setVisibility(View.VISIBLE);
  }
}
