/*
 * Click handler that asks the fragment on the pager's current page to load its image.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;

class ImageOptionsClickListener
  implements View.OnClickListener
{
  final ImagePagerActivity activity;
  
  ImageOptionsClickListener(ImagePagerActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    activity.pagerAdapter.getFragment(activity.viewPager.getCurrentItem()).loadImage();
  }
}
