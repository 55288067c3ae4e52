package com.zenvolio.app.view.wheels.wheel;

/**
 * What the wheel's scroller reports while the wheel moves.
 */
interface WheelScrollListener {
    void onScrollStart();

    /**
     * The wheel moved by delta pixels (positive: down).
     */
    void onScroll(int delta);

    void onScrollEnd();

    /**
     * A drag or fling has stopped: time to settle the wheel on an item.
     */
    void onFling();
}
