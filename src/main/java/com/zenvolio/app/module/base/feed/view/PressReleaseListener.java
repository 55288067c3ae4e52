/*
 * Runs when the release animation of a pressed item ends and turns the finished press into one of
 * four item callbacks. PressScaleListener attaches it only on ACTION_UP and passes the touch point
 * in the view's own coordinates.
 */
package com.zenvolio.app.module.base.feed.view;

import android.animation.Animator;
import android.view.View;

class PressReleaseListener extends AnimatorListenerBase {
    final float downX;
    final float downY;
    final PressScaleListener touchListener;
    final View targetView;

    PressReleaseListener(PressScaleListener listener, float x, float y, View animatedView) {
        super(listener.liveView);
        this.touchListener = listener;
        this.downX = x;
        this.downY = y;
        this.targetView = animatedView;
    }

    /**
     * A press counts as a click only if the release point lies strictly inside the view. On a
     * 200x100 view, a release at (50, 120) fails because 120 is not below 100, so no callback runs
     * and the view is not hidden. The layout that matches picks the callback. hide runs after any
     * release inside the view, even with no listener set.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.downX > 0 && this.downY > 0
                && this.downX < this.targetView.getWidth()
                && this.downY < this.targetView.getHeight()) {
            if (this.targetView == this.touchListener.liveView.textLayout) {
                if (this.touchListener.liveView.listener != null) {
                    this.touchListener.liveView.listener.onFirstItemClick();
                }
            } else if (this.targetView == this.touchListener.liveView.imageLayout) {
                if (this.touchListener.liveView.listener != null) {
                    this.touchListener.liveView.listener.onSecondItemClick();
                }
            } else if (this.targetView == this.touchListener.liveView.videoLayout) {
                if (this.touchListener.liveView.listener != null) {
                    this.touchListener.liveView.listener.onThirdItemClick();
                }
            } else if (this.targetView == this.touchListener.liveView.liveLayout
                    && this.touchListener.liveView.listener != null) {
                this.touchListener.liveView.listener.onFourthItemClick();
            }
            this.touchListener.liveView.hide();
        }
    }
}
