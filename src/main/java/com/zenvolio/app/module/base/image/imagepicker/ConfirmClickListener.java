/*
 * Click handler for a ListDialog option. It adds the image path to favorites under the id of the
 * current user role for the activity's interest id, then dismisses the dialog and restores
 * immersive mode.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;

import com.zenvolio.app.app.AppApplication;
import com.zenvolio.app.view.dialog.ListDialog;

class ConfirmClickListener
  implements View.OnClickListener
{
  final ImagePagerFragment fragment;
  final String imagePath;
  final ListDialog dialog;
  
  ConfirmClickListener(ImagePagerFragment fragment, String imagePath, ListDialog dialog)
  {
    this.fragment = fragment;
    this.imagePath = imagePath;
    this.dialog = dialog;
  }
  
  public void onClick(View view)
  {
    ImagePagerFragment.callAddToFavorites(fragment, imagePath, AppApplication.getCurrentUserRole(fragment.activity.getInterestId()).getId());
    dialog.dismiss();
    // Immersive mode is restored after dismissal, the same as on the cancel path in
    // CancelListener.
    fragment.activity.setImmersiveMode();
  }
}
