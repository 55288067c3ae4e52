package com.zenvolio.app.module.base.video.activity;

import android.media.MediaPlayer;

class VideoPlayerRetryListener implements MediaPlayer.OnErrorListener {

  final VideoPlayerActivity activity;

  private boolean retried;

  VideoPlayerRetryListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  /**
   * Reloads localPath once. The prepared listener is removed first so the retry does not run
   * PreparedListener again. Returning true stops the default error handling.
   */
  @Override public boolean onError(MediaPlayer mp, int what, int extra) {
    activity.handler.removeMessages(1);
    activity.updatePlayButton();
    if (retried) {
      return false;
    }
    retried = true;
    activity.videoView.setOnPreparedListener(null);
    activity.videoView.setVideoPath(activity.localPath);
    return true;
  }
}
