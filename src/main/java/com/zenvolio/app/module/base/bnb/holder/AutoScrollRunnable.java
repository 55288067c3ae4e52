/*
 * Advances the ad pager by one page and queues itself again while the pager's auto-scroll flag is
 * set; once the flag is cleared, the next run does nothing.
 */
package com.zenvolio.app.module.base.bnb.holder;

class AutoScrollRunnable implements Runnable {

    final BnbItemAdvPager pager;

    AutoScrollRunnable(BnbItemAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public void run() {
        if (pager.autoScrolling) {
            pager.pager.setCurrentItem(pager.pager.getCurrentItem() + 1);
            pager.scheduleAutoScroll();
        }
    }
}
