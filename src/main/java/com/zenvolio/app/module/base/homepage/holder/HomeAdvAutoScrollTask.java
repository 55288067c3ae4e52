/*
 * Advances the banner one page and re-arms itself through scheduleAutoScroll while
 * pager.autoScrolling is true. Once the flag is false, the next run does nothing and the chain
 * ends.
 */
package com.zenvolio.app.module.base.homepage.holder;

class HomeAdvAutoScrollTask implements Runnable {
    final HomeAdvPager pager;

    HomeAdvAutoScrollTask(HomeAdvPager homeAdvPager) {
        this.pager = homeAdvPager;
    }

    @Override
    public void run() {
        if (pager.autoScrolling) {
            pager.viewPager.setCurrentItem(pager.viewPager.getCurrentItem() + 1);
            pager.scheduleAutoScroll();
        }
    }
}
