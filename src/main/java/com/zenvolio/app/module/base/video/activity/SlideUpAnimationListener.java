/*
 * Makes the bottom bar visible as its slide-in animation starts; unlike the top-panel listener, it
 * leaves controlsState untouched when the animation ends.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class SlideUpAnimationListener extends AnimatorListenerAdapter {
    final SlideUpRunnable parent;

    SlideUpAnimationListener(SlideUpRunnable slideuprunnable)
    {
        super();
        parent = slideuprunnable;
    }

    @Override
    public void onAnimationStart(Animator animator)
    {
        parent.activity.bottomBar.setVisibility(View.VISIBLE);
    }
}
