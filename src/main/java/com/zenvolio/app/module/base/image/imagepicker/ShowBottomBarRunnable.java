package com.zenvolio.app.module.base.image.imagepicker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

/**
 * Slides the folder list up from one full height below its place to 0 while fading from 0.5 to 1
 * over 300 ms. A 400 px list starts 400 px lower.
 */
class ShowBottomBarRunnable
  implements Runnable
{
  final ImagePickerActivity activity;
  
  ShowBottomBarRunnable(ImagePickerActivity paramImagePickerActivity)
  {
    activity = paramImagePickerActivity;
  }
  
  public void run()
  {
    ObjectAnimator localObjectAnimator1 = ObjectAnimator.ofFloat(activity.listView, "translationY", new float[] { activity.listView.getHeight(), 0.0F });
    ObjectAnimator localObjectAnimator2 = ObjectAnimator.ofFloat(activity.listView, "alpha", new float[] { 0.5F, 1.0F });
    AnimatorSet localAnimatorSet = new AnimatorSet();
    localAnimatorSet.play(localObjectAnimator1).with(localObjectAnimator2);
    localAnimatorSet.setDuration(300L);
    localAnimatorSet.setInterpolator(new FastOutSlowInInterpolator());
    // The listener makes the list visible at start and holds the animating flag until the end.
    localAnimatorSet.addListener(new BottomBarShowListener(this));
    localAnimatorSet.start();
  }
}
