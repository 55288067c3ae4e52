/*
 * Animator listener for the folder list's slide-in started by ShowBottomBarRunnable: it makes the
 * list visible when the animation begins and keeps the activity's animating flag true until it
 * ends.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class BottomBarShowListener
  extends AnimatorListenerAdapter
{
  final ShowBottomBarRunnable runnable;
  
  BottomBarShowListener(ShowBottomBarRunnable runnable)
  {
    this.runnable = runnable;
  }
  
  public void onAnimationEnd(Animator animation)
  {
    runnable.activity.animating = false;
  }
  
  public void onAnimationStart(Animator animation)
  {
    // Visibility is set at the start rather than the end, so the list is drawn while it slides up.
    runnable.activity.listView.setVisibility(View.VISIBLE);
    runnable.activity.animating = true;
  }
}
