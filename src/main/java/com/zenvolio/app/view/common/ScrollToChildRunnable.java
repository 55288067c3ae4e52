package com.zenvolio.app.view.common;

import android.view.View;

/**
 * Scrolls the indicator so that the given tab stands in its middle, then clears itself as the
 * pending scroll.
 */
class ScrollToChildRunnable implements Runnable {
    final TabPageIndicator indicator;
    final View child;

    ScrollToChildRunnable(TabPageIndicator indicator, View child) {
        this.indicator = indicator;
        this.child = child;
    }

    @Override
    public void run() {
        indicator.smoothScrollTo(child.getLeft() - (indicator.getWidth() - child.getWidth()) / 2, 0);
        indicator.scrollRunnable = null;
    }
}
