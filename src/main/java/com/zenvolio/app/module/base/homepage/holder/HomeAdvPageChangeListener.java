/*
 * Keeps the advertisement pager's indicator dot in step with the selected page. It reduces the
 * page position modulo the item count, so a pager with more positions than items maps back onto
 * the real dots; for example, with 5 items, position 7 selects dot 2.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class HomeAdvPageChangeListener implements OnPageChangeListener {
    final HomeAdvPager pager;

    HomeAdvPageChangeListener(HomeAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The size check prevents a modulo by zero, which would throw ArithmeticException when the
        // pager has no items.
        if (pager.items.size() > 0) {
            pager.setChooseDot(position % pager.items.size());
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }
}
