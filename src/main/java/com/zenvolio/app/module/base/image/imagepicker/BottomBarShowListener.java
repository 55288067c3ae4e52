package com.zenvolio.app.module.base.image.imagepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class BottomBarShowListener
  extends AnimatorListenerAdapter
{
  final ShowBottomBarRunnable runnable;
  
  BottomBarShowListener(ShowBottomBarRunnable paramShowBottomBarRunnable)
  {
    runnable = paramShowBottomBarRunnable;
  }
  
  public void onAnimationEnd(Animator paramAnimator)
  {
    runnable.activity.animating = false;
  }
  
  public void onAnimationStart(Animator paramAnimator)
  {
    // Made visible before the first frame so the slide can be seen. The animating flag stays true
    // until onAnimationEnd.
    runnable.activity.listView.setVisibility(View.VISIBLE);
    runnable.activity.animating = true;
  }
}
