package com.zenvolio.app.module.base.image.imagepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Sets the index view to GONE once its hide animation ends, so it takes no space.
 */
class ViewHideListener
  extends AnimatorListenerAdapter
{
  final ImagePagerActivity activity;
  
  ViewHideListener(ImagePagerActivity paramImagePagerActivity)
  {
    activity = paramImagePagerActivity;
  }
  
  public void onAnimationEnd(Animator paramAnimator)
  {
    activity.indexView.setVisibility(View.GONE);
  }
}
