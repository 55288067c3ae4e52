/*
 * Scrolls the picker grid back to its first cell; ImageLoadTask posts this after loading new
 * images.
 */
package com.zenvolio.app.module.base.image.imagepicker;

class ScrollToTopRunnable
  implements Runnable
{
  final ImageLoadTask task;
  
  ScrollToTopRunnable(ImageLoadTask task)
  {
    this.task = task;
  }
  
  public void run()
  {
    task.activity.gridView.setSelection(0);
  }
}
