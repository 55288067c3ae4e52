/*
 * Animator listener that removes the flying view from its HeartFlyView once the animation ends, so
 * finished views do not accumulate.
 */
package com.zenvolio.app.view.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HeartFlyEndListener extends AnimatorListenerAdapter {
    final HeartFlyView owner;
    private View flyingView;

    public HeartFlyEndListener(HeartFlyView heartFlyView, View view) {
        this.owner = heartFlyView;
        this.flyingView = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.removeView(flyingView);
    }
}
