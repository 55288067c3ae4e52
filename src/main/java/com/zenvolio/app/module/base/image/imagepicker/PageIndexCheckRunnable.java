package com.zenvolio.app.module.base.image.imagepicker;

/**
 * Delayed hide of the page index. The captured count marks which page change scheduled it.
 */
class PageIndexCheckRunnable
  implements Runnable
{
  final ImagePagerActivity activity;
  final int count;
  
  PageIndexCheckRunnable(ImagePagerActivity activity, int count)
  {
    this.activity = activity;
    this.count = count;
  }
  
  public void run()
  {
    // Hide only if no newer page change happened meanwhile
    if (count == activity.showCount) {
      activity.hideIndexAnimated();
    }
  }
}
