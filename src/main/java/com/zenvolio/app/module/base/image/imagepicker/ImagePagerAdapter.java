/*
 * Pager adapter for ImagePagerActivity that builds each page's fragment, passing the activity's
 * display flags and path arrays as arguments. Its position-to-fragment map is filled when a
 * fragment is built, filled again when the state adapter restores one in instantiateItem, and
 * emptied in destroyItem, so getFragment returns null for a page not currently held. The page
 * count comes from imageItems when it is set, otherwise from imagesPath.
 */
package com.zenvolio.app.module.base.image.imagepicker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds one ImagePagerFragment per page and tracks the ones it holds by position, so the
 * activity can reach the current page.
 */
public class ImagePagerAdapter
  extends FragmentStatePagerAdapter
{
  final ImagePagerActivity activity;
  /**
   * Keys are page positions; only pages currently held by the pager are present.
   */
  private Map<Integer, ImagePagerFragment> fragments = new HashMap();
  
  public ImagePagerAdapter(ImagePagerActivity activity, FragmentManager fragmentManager)
  {
    super(fragmentManager);
    this.activity = activity;
  }
  
  public Fragment getItem(int position)
  {
    // The arguments are read from the activity when the page is created, so later changes to those
    // fields do not reach pages already built.
    ImagePagerFragment fragment = new ImagePagerFragment();
    Bundle args = new Bundle();
    args.putBoolean("just_show", activity.isPreviewMode);
    args.putInt("position", position);
    args.putStringArray("images_path", activity.imagesPath);
    args.putStringArray("small_images_path", activity.smallImagesPath);
    args.putBoolean("can_add_to_favorites", activity.canAddToFavorites);
    args.putBoolean("no_long_click", activity.noEvent);
    args.putBoolean("is_from_other_chat_world", activity.isFromOtherChatWorld);
    fragment.setArguments(args);
    fragments.put(Integer.valueOf(position), fragment);
    return fragment;
  }
  
  public Object instantiateItem(ViewGroup container, int position)
  {
    // Recording the fragment here as well covers fragments restored from saved state, for which
    // getItem is not called.
    Object item = super.instantiateItem(container, position);
    fragments.put(Integer.valueOf(position), (ImagePagerFragment)item);
    return item;
  }
  
  public void destroyItem(ViewGroup container, int position, Object object)
  {
    // Once a page leaves the pager, getFragment stops returning it.
    fragments.remove(Integer.valueOf(position));
    super.destroyItem(container, position, object);
  }
  
  public ImagePagerFragment getFragment(int position)
  {
    return (ImagePagerFragment)fragments.get(Integer.valueOf(position));
  }
  
  public int getCount()
  {
    // imageItems takes precedence; imagesPath is used only when imageItems is null.
    if (activity.imageItems != null) {
      return activity.imageItems.size();
    }
    return activity.imagesPath.length;
  }
}
