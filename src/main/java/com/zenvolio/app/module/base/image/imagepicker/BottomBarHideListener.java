/*
 * Animator listener that finishes hiding the picker's folder list. It marks ImagePickerActivity as
 * animating while the animation runs, then hides the list and the touch panel, and can load one
 * bucket's images afterwards.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class BottomBarHideListener
  extends AnimatorListenerAdapter
{
  final ImagePickerActivity activity;
  final boolean hideAfter;
  final String bucket;
  
  BottomBarHideListener(ImagePickerActivity activity, boolean hideAfter, String bucket)
  {
    this.activity = activity;
    this.hideAfter = hideAfter;
    this.bucket = bucket;
  }
  
  public void onAnimationEnd(Animator animation)
  {
    // Together with onAnimationStart, this keeps the animating flag true only while this animation
    // runs.
    activity.animating = false;
    activity.listView.setVisibility(View.GONE);
    activity.touchPanel.setVisibility(View.GONE);
    // Only when hideAfter is set is the chosen bucket loaded, with false as the second argument.
    if (hideAfter) {
      activity.loadBucketImages(bucket, false);
    }
  }
  
  public void onAnimationStart(Animator animation)
  {
    activity.animating = true;
  }
}
