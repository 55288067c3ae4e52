/*
 * Scroller that forces every page-change animation to one stored duration, whatever duration the
 * caller passes.
 */
package com.zenvolio.app.module.base.bnb.banner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class BannerScroller extends Scroller {

    final BnbBannerView owner;

    public BannerScroller(BnbBannerView owner, Context context, Interpolator default1) {
        super(context, default1);
        this.owner = owner;
    }

    /**
     * Default used until setDuration is called; the banner view sets 300 ms right after installing
     * this scroller.
     */
    private int duration = 1500;

    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is dropped in favour of the stored one.
        super.startScroll(startX, startY, dx, dy, this.duration);
    }
}
