/*
 * Loops the laser sweep: each time the animation ends, it starts again after a 300 ms delay.
 * Callers remove this listener before cancel, because cancel also triggers the end callback.
 */
package com.zenvolio.app.module.base.barcode;

import android.animation.Animator;

class LaserAnimatorListener implements Animator.AnimatorListener {
    final BarcodeCaptureActivity activity;

    LaserAnimatorListener(BarcodeCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animation.setStartDelay(300);
        animation.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
