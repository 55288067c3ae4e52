/*
 * Keeps GridPageHolder's dot indicator in step with its pager. Each selected pager position is
 * reduced modulo the holder's page count to a dot index, since pager positions run far past the
 * item count.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class AdvPageChangeListener implements OnPageChangeListener {
    final GridPageHolder holder;

    AdvPageChangeListener(GridPageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        // A zero count would make the modulo throw, so no dot is marked then; e.g. position 7 with
        // 3 pages selects dot 1.
        if (holder.pageCount > 0) {
            holder.setChooseDot(position % holder.pageCount);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
}
