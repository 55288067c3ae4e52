/*
 * Advances the banner pager by one page on the UI thread, but only when there are two or more
 * images.
 */
package com.zenvolio.app.module.shopping.activity;

class RecommendWordsSwitchRunnable implements Runnable {

    private final RecommendWordsAutoSwitchTask owner;

    RecommendWordsSwitchRunnable(RecommendWordsAutoSwitchTask owner) {
        this.owner = owner;
    }

    public void run() {
        if (this.owner.activity.titles.size() != 0 && this.owner.activity.titles.size() != 1) {
            // At page 9999, the last of the adapter's 10000 pages, it wraps to 0 and jumps there
            // without animation; every other step animates.
            if (this.owner.activity.currentPosition == 9999) {
                RecommendWordsActivity recommendWordsActivity = this.owner.activity;
                recommendWordsActivity.currentPosition = 0;
            } else {
                this.owner.activity.currentPosition++;
            }
            this.owner.activity.viewPager.setCurrentItem(this.owner.activity.currentPosition, this.owner.activity.currentPosition != 0);
        }
    }
}
