/*
 * Starts the caller-supplied animation on the activity's searchIcon when run. Duration and repeat
 * settings therefore come from whoever built the animation.
 */
package com.zenvolio.app.module.base.contacts.activity;

import android.view.animation.Animation;

class RadarAnimationRunnable implements java.lang.Runnable {
    final RadarActivity activity;
    final Animation animation;

    RadarAnimationRunnable(RadarActivity activity, Animation animation) {
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public void run() {
        activity.searchIcon.startAnimation(animation);
    }
}
