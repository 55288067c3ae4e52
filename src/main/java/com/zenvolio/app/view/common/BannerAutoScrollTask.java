package com.zenvolio.app.view.common;

class BannerAutoScrollTask implements Runnable {
    final BannerPagerView owner;

    BannerAutoScrollTask(BannerPagerView bannerPagerView) {
        this.owner = bannerPagerView;
    }

    @Override
    public void run() {
        // Reschedules itself only while autoScrolling is set; clearing autoScrolling ends the loop.
        if (owner.autoScrolling) {
            owner.bannerPager.setCurrentItem(owner.bannerPager.getCurrentItem() + 1);
            owner.scheduleAutoScroll();
        }
    }
}
