/*
 * Page-change listener for ImagePagerActivity. On each selection it enables the view-original
 * button for paths containing "http" and reports the index. It then updates the title in picking
 * mode, or a briefly shown "n/total" index in preview mode. In preview mode, when not on Wi-Fi, it
 * may also ask the current fragment to load its image, and it clears autoHide after every
 * selection.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.text.TextUtils;

import com.zenvolio.app.network.NetworkUtil;

class PagerPageChangeListener
  implements OnPageChangeListener
{
  final ImagePagerActivity activity;
  
  PagerPageChangeListener(ImagePagerActivity activity)
  {
    this.activity = activity;
  }
  
  public void onPageScrollStateChanged(int state) {}
  
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  public void onPageSelected(int position)
  {
    // A null path array or an empty path at this position falls through to false.
    if ((activity.imagesPath != null) && (!TextUtils.isEmpty(activity.imagesPath[position])))
    {
      if (activity.imagesPath[position].contains("http")) {
        activity.updateViewOriginalButton(true);
      } else {
        activity.updateViewOriginalButton(false);
      }
    }
    else {
      activity.updateViewOriginalButton(false);
    }
    activity.onIndexChanged(position);
    if (!activity.isPreviewMode)
    {
      if (activity.imageItems != null) {
        // The title is 1-based: position 2 of 10 items shows "3/10".
        activity.setTitle(position + 1 + "/" + activity.imageItems.size());
      }
    }
    else if (activity.imagesPath.length != 1)
    {
      // Each selection bumps showCount and the delayed check captures the new value, so after
      // several fast swipes only the last one hides the index 2000 ms later.
      activity.showCount += 1;
      activity.indexView.setText(position + 1 + "/" + activity.imagesPath.length);
      activity.showIndexDelayed();
      int count = activity.showCount;
      activity.indexView.postDelayed(new DelayedPageCheckRunnable(this, count), 2000L);
    }
    if (((!activity.autoHide) || (activity.pageIndex == 0)) && (!NetworkUtil.isWifi()) && (activity.isPreviewMode) && (!activity.noEvent))
    {
      ImagePagerFragment fragment = activity.pagerAdapter.getFragment(activity.viewPager.getCurrentItem());
      if (fragment != null) {
        fragment.loadImage();
      }
    }
    // Reset here, so autoHide can affect at most one selection after it is set.
    activity.autoHide = false;
  }
}
