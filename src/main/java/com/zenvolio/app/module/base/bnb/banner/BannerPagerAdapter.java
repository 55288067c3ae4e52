/*
 * Feeds the banner view's image views to its ViewPager as an endless strip, mapping each virtual
 * position onto one of the banner's two prebuilt view sets.
 */
package com.zenvolio.app.module.base.bnb.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BannerPagerAdapter extends PagerAdapter {

    final BnbBannerView banner;

    BannerPagerAdapter(BnbBannerView banner) {
        this.banner = banner;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        // A single banner gives one fixed page; otherwise the near-endless count lets the pager
        // keep moving forward from position 0.
        return banner.banners.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Alternates between the two view sets on each full pass, since a view can have only one
        // parent: with 2 banners, live positions 1, 2 and 3 map to set 0 item 1, set 1 item 0 and
        // set 1 item 1, all distinct views.
        int page = position / banner.banners.size() % 2;
        Object result;
        if (banner.banners.size() == 1) {
            container.addView(banner.pageViews[page].get(0));
            result = banner.pageViews[position % 2].get(0);
        } else {
            container.addView(banner.pageViews[page].get(position % banner.banners.size()));
            result = banner.pageViews[page].get(position % banner.banners.size());
        }
        return result;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Uses the same mapping as instantiateItem so the view removed is the one that was added
        // for this position.
        int page = position / banner.banners.size() % 2;
        if (banner.banners.size() == 1) {
            container.removeView(banner.pageViews[page].get(0));
        } else {
            container.removeView(banner.pageViews[page].get(position % banner.banners.size()));
        }
    }
}
