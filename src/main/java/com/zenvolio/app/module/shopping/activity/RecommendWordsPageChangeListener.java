/*
 * Keeps RecommendWordsActivity's currentPosition in step with the pager and highlights the dot
 * indicator of the matching image.
 */
package com.zenvolio.app.module.shopping.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class RecommendWordsPageChangeListener implements OnPageChangeListener {

    private final RecommendWordsActivity activity;

    RecommendWordsPageChangeListener(RecommendWordsActivity recommendWordsActivity) {
        this.activity = recommendWordsActivity;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        this.activity.currentPosition = position;
        if (this.activity.titles.size() > 0) {
            // Pages repeat the image list, so the dot index is the position modulo the image
            // count; with 3 images, page 3001 selects dot 1. The size check avoids division by
            // zero.
            this.activity.selectPointer(position % this.activity.titles.size());
        }
    }

    public void onPageScrollStateChanged(int state) {
    }
}
