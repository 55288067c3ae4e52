/*
 * Delayed task posted on each page change in preview mode; it compares the count captured when it
 * was posted with the activity's current showCount.
 */
package com.zenvolio.app.module.base.image.imagepicker;

class DelayedPageCheckRunnable
  implements Runnable
{
  final PagerPageChangeListener listener;
  final int count;
  
  DelayedPageCheckRunnable(PagerPageChangeListener listener, int count)
  {
    this.listener = listener;
    this.count = count;
  }
  
  public void run()
  {
    // Hide only if no newer page change happened meanwhile
    if (count == listener.activity.showCount) {
      listener.activity.hideIndexAnimated();
    }
  }
}
