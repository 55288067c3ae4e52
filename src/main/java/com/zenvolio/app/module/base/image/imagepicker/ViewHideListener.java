/*
 * Animator listener that sets the page index view to GONE when its animation ends, so the hidden
 * view takes no layout space and receives no touches.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ViewHideListener
  extends AnimatorListenerAdapter
{
  final ImagePagerActivity activity;
  
  ViewHideListener(ImagePagerActivity activity)
  {
    this.activity = activity;
  }
  
  public void onAnimationEnd(Animator animation)
  {
    activity.indexView.setVisibility(View.GONE);
  }
}
