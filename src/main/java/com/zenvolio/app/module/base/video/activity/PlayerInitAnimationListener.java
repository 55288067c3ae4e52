/*
 * Starts the video download when an animation ends, by calling downloadVideo with the activity's
 * videoUrl and the url captured at construction and storing the returned object in the activity's
 * downloader field.
 */
package com.zenvolio.app.module.base.video.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PlayerInitAnimationListener extends AnimatorListenerAdapter {
    final VideoPlayerActivity activity;
    final String url;

    PlayerInitAnimationListener(VideoPlayerActivity videoplayeractivity, String s)
    {
        super();
        activity = videoplayeractivity;
        url = s;
    }

    @Override
    public void onAnimationEnd(Animator animator)
    {
        activity.downloader = activity.downloadVideo(activity.videoUrl, url);
    }
}
