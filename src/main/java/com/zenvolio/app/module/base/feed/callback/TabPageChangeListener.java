/*
 * Tracks the selected tab of FeedTabsFragment, hides the keyboard shortly after each switch and
 * re-runs onCustomInit on the newly selected page.
 */
package com.zenvolio.app.module.base.feed.callback;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;

class TabPageChangeListener implements OnPageChangeListener {

    final FeedTabsFragment pagerHost;

    TabPageChangeListener(FeedTabsFragment pagerHost) {
        this.pagerHost = pagerHost;
    }

    @Override
    public void onPageSelected(int position) {
        this.pagerHost.currentIndex = position;
        this.pagerHost.handler.postDelayed(new HideKeyboardRunnable(this), 100L);
        // Pages are built lazily by FeedPagerAdapter, so a slot that is still null, or an index
        // past the array, is skipped.
        if(this.pagerHost.pages != null && this.pagerHost.pages.length > this.pagerHost.currentIndex && this.pagerHost.pages[this.pagerHost.currentIndex] != null) {
            this.pagerHost.pages[this.pagerHost.currentIndex].onCustomInit((Bundle)null);
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
