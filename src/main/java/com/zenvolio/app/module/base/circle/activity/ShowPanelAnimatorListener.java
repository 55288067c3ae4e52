/*
 * Listens to the panel-show animation of a ShowPanelRunnable. Only the end callback acts, and the
 * other three do nothing.
 */
package com.zenvolio.app.module.base.circle.activity;

import android.animation.Animator;
import android.view.View;

/**
 * Mirror of HidePanelAnimatorListener: while the time panel is up, the OK button stays hidden.
 */
class ShowPanelAnimatorListener implements Animator.AnimatorListener {

    final ShowPanelRunnable runnable;

    ShowPanelAnimatorListener(ShowPanelRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This runs only at the end, so the OK button stays visible while the panel is still
        // animating in.
        runnable.activity.okBtn.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
