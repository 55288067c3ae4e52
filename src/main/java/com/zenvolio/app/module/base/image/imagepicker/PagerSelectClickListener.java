/*
 * Select-toggle handler in ImagePagerActivity. It adds the current page's image to selectedImages
 * (id to path) or removes it, flips the right icon's selected state and refreshes the done button.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.view.View;
import android.widget.Toast;

class PagerSelectClickListener
  implements View.OnClickListener
{
  final ImagePagerActivity activity;
  
  PagerSelectClickListener(ImagePagerActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    // New picks are refused once maxSelectCount is reached, but deselecting is still allowed.
    if ((activity.selectedImages.size() >= activity.maxSelectCount) && (!view.isSelected()))
    {
      Toast.makeText(activity, "最多只能选择" + activity.maxSelectCount + "张", Toast.LENGTH_SHORT).show();
      return;
    }
    ImageItem item = activity.imageItems.get(activity.viewPager.getCurrentItem());
    // The right icon's current state, not the map, decides between adding and removing.
    if (!activity.getRightIcon().isSelected()) {
      activity.selectedImages.put(item.getId(), item.getPath());
    } else {
      activity.selectedImages.remove(Long.valueOf(item.getId()));
    }
    activity.getRightIcon().setSelected(!activity.getRightIcon().isSelected());
    activity.updateDoneButton();
  }
}
