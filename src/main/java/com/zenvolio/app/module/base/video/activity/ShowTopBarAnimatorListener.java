/*
 * Listener for the top panel's slide-in. It shows the panel when the animation starts. When the
 * animation ends it sets controlsState to Show, and only then does the next touchPanel tap hide
 * the controls.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ShowTopBarAnimatorListener extends AnimatorListenerAdapter{

  final ShowTopBarRunnable owner;

  ShowTopBarAnimatorListener(ShowTopBarRunnable owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    owner.owner.activity.controlsState = PlayerControlState.Show;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    super.onAnimationStart(animation);
    owner.owner.activity.topPanel.setVisibility(View.VISIBLE);
  }
}
