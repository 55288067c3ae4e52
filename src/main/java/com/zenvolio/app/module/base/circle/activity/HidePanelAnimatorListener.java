package com.zenvolio.app.module.base.circle.activity;

import android.animation.Animator;
import android.view.View;

class HidePanelAnimatorListener implements Animator.AnimatorListener {

    final HidePanelRunnable runnable;

    HidePanelAnimatorListener(HidePanelRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * The panel stays visible while it slides and is set GONE only at the end. The OK button
     * reappears at the same moment.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        runnable.activity.timePanel.setVisibility(View.GONE);
        runnable.activity.okBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
