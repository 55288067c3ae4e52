/*
 * Per-frame listener that moves a flying view to the animator's current PointF and fades it out as
 * the animation progresses.
 */
package com.zenvolio.app.view.common;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

class HeartFlyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private View flyingView;
    final HeartFlyView owner;

    public HeartFlyUpdateListener(HeartFlyView heartFlyView, View view) {
        this.owner = heartFlyView;
        this.flyingView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        PointF point = (PointF) animator.getAnimatedValue();
        flyingView.setX(point.x);
        flyingView.setY(point.y);
        // Alpha follows the animation fraction: 1 at the start, 0.5 halfway, and 0 at the end.
        flyingView.setAlpha(1 - animator.getAnimatedFraction());
    }
}
