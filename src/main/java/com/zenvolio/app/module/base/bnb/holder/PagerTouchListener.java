/*
 * Blocks swiping on the ad pager when it holds zero or one image.
 */
package com.zenvolio.app.module.base.bnb.holder;

import android.view.MotionEvent;
import android.view.View;

class PagerTouchListener implements View.OnTouchListener {

    final BnbItemAdvPager pager;

    PagerTouchListener(BnbItemAdvPager pager) {
        this.pager = pager;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes the event, so the ViewPager never sees the drag; with two or
        // more images it handles touches as usual.
        return pager.images.size() == 0 || pager.images.size() == 1;
    }
}
