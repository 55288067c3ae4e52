/*
 * Touch filter for the banner pager. It consumes every touch while the pager has zero or one item,
 * blocking swipes, and lets the pager handle touches otherwise.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener implements View.OnTouchListener {
    final HomeAdvPager pager;

    PagerTouchListener(HomeAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (pager.items.size() == 0 || pager.items.size() == 1) {
            return true;
        }
        return false;
    }
}
