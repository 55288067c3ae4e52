/*
 * Stops the voice view's animation when the MediaPlayer reports that playback has finished, the
 * same step the click listener takes on a manual stop.
 */
package com.zenvolio.app.module.base.collect.activity;

import android.media.MediaPlayer;

class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    final FavoriteDetailActivity activity;

    VoiceCompletionListener(FavoriteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.voiceView.stopAnimation();
    }
}
