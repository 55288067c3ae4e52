package com.zenvolio.app.view.common;

class BannerAutoScrollTask implements Runnable {
    final BannerPagerView owner;

    BannerAutoScrollTask(BannerPagerView bannerPagerView) {
        this.owner = bannerPagerView;
    }

    @Override
    public void run() {
        // Reschedules itself only while autoScroll is set; clearing the flag ends the loop.
        if (owner.autoScroll) {
            owner.viewPager.setCurrentItem(owner.viewPager.getCurrentItem() + 1);
            owner.scheduleNextScroll();
        }
    }
}
