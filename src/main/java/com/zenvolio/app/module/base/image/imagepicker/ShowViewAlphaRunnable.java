/*
 * Makes the page index view visible and fades it in from transparent to opaque over 300 ms;
 * ViewHideListener handles the hide that follows.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.animation.ObjectAnimator;
import android.view.View;

class ShowViewAlphaRunnable
  implements Runnable
{
  final ImagePagerActivity activity;
  
  ShowViewAlphaRunnable(ImagePagerActivity activity)
  {
    this.activity = activity;
  }
  
  public void run()
  {
    // Visibility is set first so the fade is actually seen.
    activity.indexView.setVisibility(View.VISIBLE);
    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(activity.indexView, "alpha", new float[] { 0.0F, 1.0F });
    fadeIn.setDuration(300L);
    fadeIn.start();
  }
}
