package com.zenvolio.app.module.base.video.activity;

import android.view.View;

/**
 * Forwards clicks to the activity's commentInput and does nothing while it is null.
 */
class VideoPlayNewVersionClickListener implements View.OnClickListener{

  final VideoPlayNewVersionActivity activity;

  VideoPlayNewVersionClickListener(VideoPlayNewVersionActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.commentInput != null) {
      activity.commentInput.focusInput();
    }
  }
}
