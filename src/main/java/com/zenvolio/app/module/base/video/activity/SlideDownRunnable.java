/*
 * Slides the activity's top panel in from above. Over 400 ms it moves translationY from minus the
 * panel's height to 0 while fading alpha from 0 to 1, with a fast-out-slow-in curve. It then
 * attaches SlideDownAnimationListener to handle visibility and controlsState.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.support.v4.view.animation.FastOutSlowInInterpolator;

class SlideDownRunnable implements Runnable {
    final VideoPlayerActivity activity;

    SlideDownRunnable(VideoPlayerActivity videoplayeractivity)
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
        // getHeight is read when run executes; for a 120 px panel it starts at -120, fully above
        // its resting spot, so the panel needs a measured height by then.
        objectanimator = ObjectAnimator.ofFloat(activity.topPanel, "translationY", new float[] {
            -activity.topPanel.getHeight(), 0.0F
        });
        objectanimator1 = ObjectAnimator.ofFloat(activity.topPanel, "alpha", new float[] {
            0.0F, 1.0F
        });
        animatorset = new AnimatorSet();
        animatorset.play(objectanimator).with(objectanimator1);
        animatorset.setDuration(400L);
        animatorset.setInterpolator(new FastOutSlowInInterpolator());
        animatorset.addListener(new SlideDownAnimationListener(this));
        animatorset.start();
    }
}
