/*
 * Error handler for no-control mode that ends the player instead of showing an error. It repeats
 * the steps of finishPlayer inline and is guarded by the same finished flag.
 */
package com.zenvolio.app.module.base.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;

import com.zenvolio.app.activity.IndexActivity;

class VideoPlayerErrorListener implements MediaPlayer.OnErrorListener{

  final VideoPlayerActivity activity;

  VideoPlayerErrorListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onError(MediaPlayer mp, int what, int extra) {
    if (activity.finished) {
      return true;
    }
    activity.finished = true;
    activity.setResult(Activity.RESULT_OK);
    if (activity.getIntent().getBooleanExtra("extra_after_to_main", false)) {
      Intent intent = new Intent(activity, IndexActivity.class);
      activity.startActivity(intent);
    }
    activity.finish();
    // Returning true marks the error as handled, so MediaPlayer does not also call the completion
    // listener.
    return true;
  }
}
