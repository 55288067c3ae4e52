/*
 * Passes drag moves on as pixel deltas as they arrive. A fling, or a call to scroll, runs an
 * Android Scroller whose offsets run() reports frame by frame through the main-thread handler. The
 * started flag wraps each motion in one onScrollStart and one onScrollEnd. The settling flag tells
 * run() whether the scroll that just ended was the settling one, which leads to finish, or a
 * fling, which leads to settle.
 */
package com.zenvolio.app.view.wheels.wheel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Scroller;

/**
 * Turns drags and flings on the wheel into scroll steps for its listener, and runs the settling
 * scroll; when a drag or fling stops it asks the listener to settle (onFling), and when the
 * settling scroll stops it reports the end.
 */
class WheelScroller extends GestureDetector.SimpleOnGestureListener implements Runnable {

    /**
     * Milliseconds used by scroll when it is given a time of 0.
     */
    private static final int SETTLE_DURATION = 300;

    private final WheelScrollListener listener;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private float lastTouchY;
    private int lastScrollY;
    private boolean started;
    private boolean settling;

    WheelScroller(Context context, WheelScrollListener listener) {
        this.listener = listener;
        this.scroller = new Scroller(context);
        this.gestureDetector = new GestureDetector(context, this);
    }

    boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                stopScrolling();
                break;
            case MotionEvent.ACTION_MOVE:
                // The delta is truncated to whole pixels, and lastTouchY is updated only when
                // delta is not 0, so sub-pixel moves add up instead of being lost.
                int delta = (int) (event.getY() - lastTouchY);
                if (delta != 0) {
                    start();
                    listener.onScroll(delta);
                    lastTouchY = event.getY();
                }
                break;
        }
        // An up that the gesture detector did not treat as a fling settles at once. A fling
        // settles later, when run() sees its Scroller finish.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            settle();
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        lastScrollY = 0;
        settling = false;
        // The Scroller starts at 0 with very wide limits, so the fling is not cut short. run()
        // reports the differences from lastScrollY.
        scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
        start();
        handler.post(this);
        return true;
    }

    /**
     * Scrolls the wheel back by distance pixels within time ms (0: the default).
     */
    void scroll(int distance, int time) {
        scroller.forceFinished(true);
        lastScrollY = 0;
        settling = true;
        scroller.startScroll(0, 0, 0, -distance, time != 0 ? time : SETTLE_DURATION);
        start();
        handler.post(this);
    }

    void stopScrolling() {
        scroller.forceFinished(true);
        handler.removeCallbacks(this);
    }

    private void start() {
        if (!started) {
            started = true;
            listener.onScrollStart();
        }
    }

    private void settle() {
        settling = true;
        listener.onFling();
        // If the listener started no new scroll in onFling, the Scroller is still finished, so the
        // motion ends here.
        if (scroller.isFinished()) {
            finish();
        }
    }

    private void finish() {
        if (started) {
            started = false;
            settling = false;
            listener.onScrollEnd();
        }
    }

    @Override
    public void run() {
        scroller.computeScrollOffset();
        // Scroller positions are absolute, so only the change since the last frame is passed on.
        // Positions 0, 12 and 30 give deltas of 12 and 18.
        int delta = scroller.getCurrY() - lastScrollY;
        lastScrollY = scroller.getCurrY();
        if (delta != 0) {
            listener.onScroll(delta);
        }
        if (!scroller.isFinished()) {
            handler.post(this);
        } else if (settling) {
            finish();
        } else {
            settle();
        }
    }
}
