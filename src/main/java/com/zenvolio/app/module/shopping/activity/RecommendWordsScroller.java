/*
 * Scroller for the banner pager that ignores any requested duration and always animates over
 * scrollDuration, which is 500 ms unless changed. This keeps every page change at the same speed.
 */
package com.zenvolio.app.module.shopping.activity;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class RecommendWordsScroller extends Scroller {

    final RecommendWordsActivity activity;
    private int scrollDuration = 500;

    public RecommendWordsScroller(RecommendWordsActivity activity, Context context, Interpolator interpolator) {
        super(context, interpolator);
        this.activity = activity;
    }

    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.scrollDuration);
    }

    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // This overload is also routed to scrollDuration, so a caller's duration has no effect.
        super.startScroll(startX, startY, dx, dy, this.scrollDuration);
    }
}
