/*
 * Slides the folder list up from below while fading it from half to full opacity over 300 ms, with
 * BottomBarShowListener handling visibility and the activity's animating flag.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

class ShowBottomBarRunnable
  implements Runnable
{
  final ImagePickerActivity activity;
  
  ShowBottomBarRunnable(ImagePickerActivity activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    // The start offset is the list's current height, so it begins one full height below its
    // resting place; a height of 0 would make it start already in place.
    ObjectAnimator slideUp = ObjectAnimator.ofFloat(activity.listView, "translationY", new float[] { activity.listView.getHeight(), 0.0F });
    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(activity.listView, "alpha", new float[] { 0.5F, 1.0F });
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.play(slideUp).with(fadeIn);
    animatorSet.setDuration(300L);
    // Fast-out-slow-in easing moves the list quickly at first and settles it gently.
    animatorSet.setInterpolator(new FastOutSlowInInterpolator());
    animatorSet.addListener(new BottomBarShowListener(this));
    animatorSet.start();
  }
}
