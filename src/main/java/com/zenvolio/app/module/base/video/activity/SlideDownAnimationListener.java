/*
 * Listener for the top panel's slide-in animation that makes the panel visible as the animation
 * starts and marks the controls as Show only once the panel has fully entered.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SlideDownAnimationListener extends AnimatorListenerAdapter {
    final SlideDownRunnable parent;

    SlideDownAnimationListener(SlideDownRunnable slidedownrunnable)
    {
        super();
        parent = slidedownrunnable;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        parent.activity.controlsState = PlayerControlState.Show;
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        parent.activity.topPanel.setVisibility(View.VISIBLE);
    }
}
