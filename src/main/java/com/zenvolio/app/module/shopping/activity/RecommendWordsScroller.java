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

    /**
     * Both overloads ignore any requested duration, so every scroll this Scroller runs takes 500
     * ms.
     */
    public void startScroll(int i, int i2, int i3, int i4) {
        super.startScroll(i, i2, i3, i4, this.scrollDuration);
    }

    public void startScroll(int i, int i2, int i3, int i4, int i5) {
        super.startScroll(i, i2, i3, i4, this.scrollDuration);
    }
}
