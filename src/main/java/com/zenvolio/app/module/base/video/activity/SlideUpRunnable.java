/*
 * Slides the activity's bottom bar in from below. Over 400 ms it moves translationY from the bar's
 * height to 0 while fading alpha from 0 to 1, with a fast-out-slow-in curve. It attaches
 * SlideUpAnimationListener so the bar becomes visible when motion begins.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

class SlideUpRunnable implements Runnable {
    final VideoPlayerActivity activity;

    SlideUpRunnable(VideoPlayerActivity videoplayeractivity)
    {
        super();
        activity = videoplayeractivity;
    }

    @Override
    public void run()
    {
        ObjectAnimator objectanimator;
        ObjectAnimator objectanimator1;
        AnimatorSet animatorset;
        // A positive start offset puts the bar below its resting place; for an 80 px bar it
        // travels from 80 to 0, and a bar of height 0 would not move at all.
        objectanimator = ObjectAnimator.ofFloat(activity.bottomBar, "translationY", new float[] {
            activity.bottomBar.getHeight(), 0.0F
        });
        objectanimator1 = ObjectAnimator.ofFloat(activity.bottomBar, "alpha", new float[] {
            0.0F, 1.0F
        });
        animatorset = new AnimatorSet();
        animatorset.play(objectanimator).with(objectanimator1);
        animatorset.setDuration(400L);
        animatorset.setInterpolator(new FastOutSlowInInterpolator());
        animatorset.addListener(new SlideUpAnimationListener(this));
        animatorset.start();
    }
}
