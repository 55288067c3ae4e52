/*
 * Feeds scroller callbacks into the wheel's shared fields. Start sets isScrollingPerformed and
 * notifies listeners, and each delta goes through doScroll and is then clamped. End resets the
 * offset and repaints, and a fling scrolls away the leftover offset.
 */
package com.zenvolio.app.view.wheels.wheel;

/**
 * Updates wheel view when it is scrolling
 */
class WheelScrollHandler implements WheelScrollListener {

    final WheelView wheelView;

    WheelScrollHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public void onScrollStart() {
        wheelView.isScrollingPerformed = true;
        wheelView.notifyScrollingStarted();
    }

    @Override
    public void onScroll(int delta) {
        wheelView.doScroll(delta);
        // Keep the scrolling offset within one view height
        int height = wheelView.getHeight();
        // Example: with height 100, an offset of 130 becomes 100 and the scroller stops.
        if (wheelView.scrollingOffset > height) {
            wheelView.scrollingOffset = height;
            wheelView.scroller.stopScrolling();
        } else if (wheelView.scrollingOffset < -height) {
            wheelView.scrollingOffset = -height;
            wheelView.scroller.stopScrolling();
        }
    }

    @Override
    public void onScrollEnd() {
        // Finishing is reported only when a start was recorded, so each started scroll reports one
        // finish.
        if (wheelView.isScrollingPerformed) {
            wheelView.notifyScrollingFinished();
            wheelView.isScrollingPerformed = false;
        }
        wheelView.scrollingOffset = 0;
        wheelView.invalidate();
    }

    @Override
    public void onFling() {
        if (Math.abs(wheelView.scrollingOffset) > 1) {
            wheelView.scroller.scroll(wheelView.scrollingOffset, 0);
        }
    }
}
