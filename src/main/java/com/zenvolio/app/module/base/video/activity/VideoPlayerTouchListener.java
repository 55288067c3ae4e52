/*
 * Installed in no-control mode only when extra_can_skip is set; lifting a finger ends the clip
 * early.
 */
package com.zenvolio.app.module.base.video.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.zenvolio.app.activity.IndexActivity;

class VideoPlayerTouchListener implements View.OnTouchListener{

  final VideoPlayerActivity activity;

  VideoPlayerTouchListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        // The finished flag makes repeated taps, or a tap that races completion or an error, end
        // the player only once.
        if (activity.finished) {
          return true;
        }
        activity.finished = true;
        // Pausing first stops playback before the activity finishes.
        activity.videoView.pause();
        activity.setResult(Activity.RESULT_OK);
        if (activity.getIntent().getBooleanExtra("extra_after_to_main", false)) {
          Intent intent = new Intent(activity, IndexActivity.class);
          activity.startActivity(intent);
        }
        activity.finish();
        return true;
    }
    // Every event is consumed, so the video view does no other touch handling.
    return true;
  }
}
