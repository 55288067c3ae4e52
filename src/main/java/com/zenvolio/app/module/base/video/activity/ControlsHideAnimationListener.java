/*
 * Animator listener that records the end of a hide animation by setting the activity's
 * controlsState to Hide.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ControlsHideAnimationListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;

    ControlsHideAnimationListener(VideoPlayerActivity videoplayeractivity)
    {
        super();
        activity = videoplayeractivity;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        // Set only on end, not start, so controlsState keeps its old value while the animation is
        // still running.
        activity.controlsState = PlayerControlState.Hide;
    }
}
