/*
 * Advances the banner pager by one page and queues the next tick, but only while the banner's
 * auto-scroll flag is set, so clearing the flag ends the loop.
 */
package com.zenvolio.app.module.base.bnb.banner;

class AutoScrollTask implements Runnable{

    final BnbBannerView banner;

    AutoScrollTask(BnbBannerView banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.autoScrolling) {
            banner.pager.setCurrentItem(banner.pager.getCurrentItem() + 1);
            banner.scheduleAutoScroll();
        }
    }
}
