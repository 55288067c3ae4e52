package com.zenvolio.app.module.base.image.imagepicker;

/**
 * Delayed hide of the page index. The captured count marks which page change scheduled it.
 */
class PageIndexCheckRunnable
  implements Runnable
{
  final ImagePagerActivity activity;
  final int count;
  
  PageIndexCheckRunnable(ImagePagerActivity paramImagePagerActivity, int paramInt)
  {
    activity = paramImagePagerActivity;
    count = paramInt;
  }
  
  public void run()
  {
    // Hide only if no newer page change happened meanwhile
    if (count == activity.showCount) {
      activity.hideIndexAnimated();
    }
  }
}
