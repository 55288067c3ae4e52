/*
 * When media playback finishes, stops the animation on the activity's voice view, so voiceView
 * must be set before playback starts.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final FavoriteActivity activity;

    PlaybackCompletionListener(FavoriteActivity favoriteActivity) {
        this.activity = favoriteActivity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.activity.voiceView.stopAnimation();
    }
}
