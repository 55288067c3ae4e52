/*
 * Scroller for the banner pager that makes every scroll it starts last duration milliseconds, 1500
 * by default, whatever duration the caller asks for.
 */
package com.zenvolio.app.module.base.homepage.holder;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class HomeAdvScroller extends Scroller {

    private int duration = 1500;
    final HomeAdvPager pager;

    public HomeAdvScroller(HomeAdvPager homeadvpager, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.pager = homeadvpager;
    }

    /**
     * Applies from the next startScroll call. A scroll already running keeps the duration it
     * started with.
     */
    public void setDuration(int i) {
        duration = i;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        // ignoredDuration is discarded, so even a caller asking for a short scroll gets the full
        // duration.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
