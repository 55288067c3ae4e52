/*
 * Scroller that runs every scroll for its own duration, which is 1500 ms unless setDuration
 * changes it.
 */
package com.zenvolio.app.view.common;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class BannerScroller extends Scroller {

    private int duration = 1500; // 控制持续的时长
    final BannerPagerView owner;

    public BannerScroller(BannerPagerView bannerPagerView, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.owner = bannerPagerView;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
