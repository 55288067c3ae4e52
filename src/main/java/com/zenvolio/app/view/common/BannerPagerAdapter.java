/*
 * Pager adapter that makes a banner list look endless: with more than one banner it reports
 * Integer.MAX_VALUE pages and maps each position onto a prebuilt view by modulo. Views come from
 * the owner's two page-view lists, and the list used alternates with each full pass over the
 * banners, so positions exactly one pass apart get different view instances.
 */
package com.zenvolio.app.view.common;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends PagerAdapter {
    final BannerPagerView owner;

    BannerPagerAdapter(BannerPagerView bannerPagerView) {
        this.owner = bannerPagerView;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example with 3 banners: position 7 gives list 7 / 3 % 2 = 0 and index 7 % 3 = 1, while
        // position 4 gives list 1 and the same index 1.
        int currentPara = position / owner.banners.size() % 2;
        if (owner.banners.size() == 1) {
            container.addView((View) owner.pageViews[currentPara].get(0));
            return owner.pageViews[position % 2].get(0);
        }
        container.addView((View) owner.pageViews[currentPara].get(position % owner.banners.size()));
        return owner.pageViews[currentPara].get(position % owner.banners.size());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int currentPara = position / owner.banners.size() % 2;
        if (owner.banners.size() == 1) {
            container.removeView((View) owner.pageViews[currentPara].get(0));
            return;
        }
        container.removeView((View) owner.pageViews[currentPara].get(position % owner.banners.size()));
    }

    @Override
    public int getCount() {
        // A single banner gets exactly one page, so it cannot be swiped; otherwise the huge count
        // makes the scrolling effectively unbounded.
        if (owner.banners.size() == 1)
            return 1;
        else
            return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
