/*
 * Brings the controls back when playback completes while they are hidden. The state first moves to
 * Idle, and touchPanel taps do nothing while it is Idle. The top panel, and the bottom bar unless
 * a download is running, then slide in.
 */
package com.zenvolio.app.module.base.video.activity;

import android.media.MediaPlayer;
import android.view.View;

class ControlsCompletionListener implements MediaPlayer.OnCompletionListener{

  final VideoPlayerActivity activity;

  ControlsCompletionListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    if (activity.controlsState == PlayerControlState.Hide) {
      activity.controlsState = PlayerControlState.Idle;
      if (!activity.downloading) {
        // The bar is set INVISIBLE and the animation is posted, so it runs after layout and
        // getHeight() returns a real offset.
        activity.bottomBar.setVisibility(View.INVISIBLE);
        activity.bottomBar.post(new ShowBottomBarRunnable(this));
      }
      activity.topPanel.setVisibility(View.INVISIBLE);
      activity.topPanel.post(new ShowTopBarRunnable(this));
    }
  }
}
