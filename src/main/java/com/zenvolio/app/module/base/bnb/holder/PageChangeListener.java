/*
 * Keeps the ad pager's highlighted dot matched to the selected page; scroll progress and state
 * changes are ignored.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class PageChangeListener implements OnPageChangeListener {

    final BnbItemAdvPager pager;

    PageChangeListener(BnbItemAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        // The size check keeps the modulo from dividing by zero; e.g. position 10 with 4 images
        // highlights dot 2.
        if (pager.images.size() > 0)
            pager.setChooseDot(position % pager.images.size());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
