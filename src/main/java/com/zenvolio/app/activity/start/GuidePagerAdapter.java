/*
 * Serves the introduction screen's prebuilt guide views to its ViewPager, one full-size page per
 * entry in guideViews.
 */
package com.zenvolio.app.activity.start;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * IntroductionActivity 引导图页的适配器
 */
class GuidePagerAdapter extends PagerAdapter {

    final IntroductionActivity activity;

    GuidePagerAdapter(IntroductionActivity a) {
        activity = a;
    }

    @Override
    public int getCount() {
        return activity.guideViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by the view itself, because instantiateItem returns the same object it
        // added.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view lets it be added again when the pager returns to this position; a view
        // can have only one parent.
        container.removeView(activity.guideViews.get(position));

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(activity.guideViews.get(position),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return activity.guideViews.get(position);
    }
}
