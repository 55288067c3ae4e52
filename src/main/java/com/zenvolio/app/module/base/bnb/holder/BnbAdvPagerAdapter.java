/*
 * Supplies the ad pager's image views to its ViewPager as an endless strip, alternating between
 * the pager's two identical view sets so no view is added to two pages at once.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

class BnbAdvPagerAdapter extends PagerAdapter {

    final BnbItemAdvPager pager;

    BnbAdvPagerAdapter(BnbItemAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public int getCount() {
        // One image yields a single fixed page; any other count gives a near-endless strip that
        // scrolls forward from position 0.
        return pager.images.size() == 1 ? 1 : Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object result;
        if (pager.images.size() == 1) {
            // position / size % 2 picks the set for each full pass: with 4 images, position 9 is
            // pass 2, so set 0, item 9 % 4 = 1.
            container.addView(pager.pageViews[position / pager.images.size() % 2].get(0));
            result = pager.pageViews[position % 2].get(0);
        } else {
            container.addView(pager.pageViews[position / pager.images.size() % 2].get(position % pager.images.size()));
            result = pager.pageViews[position / pager.images.size() % 2].get(position % pager.images.size());
        }
        return result;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Mirrors instantiateItem's mapping so each removed view is the same one that was added.
        if (pager.images.size() == 1) {
            container.removeView(pager.pageViews[position / pager.images.size() % 2].get(0));
        } else {
            container.removeView(pager.pageViews[position / pager.images.size() % 2].get(position % pager.images.size()));
        }
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }
}
