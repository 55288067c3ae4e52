/*
 * Cancel listener that puts the pager activity back into immersive mode when a dialog opened from
 * ImagePagerFragment is cancelled.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.content.DialogInterface;

class CancelListener
  implements DialogInterface.OnCancelListener
{
  final ImagePagerFragment fragment;
  
  CancelListener(ImagePagerFragment fragment)
  {
    this.fragment = fragment;
  }
  
  public void onCancel(DialogInterface dialog)
  {
    fragment.activity.setImmersiveMode();
  }
}
