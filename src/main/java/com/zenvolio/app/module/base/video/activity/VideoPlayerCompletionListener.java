/*
 * Completion handler for no-control mode. When skipping is not allowed, it shows the center image
 * and makes the content view clickable; the activity routes that click to finishPlayer. Otherwise
 * it finishes at once.
 */
package com.zenvolio.app.module.base.video.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.zenvolio.app3013.R;

class VideoPlayerCompletionListener implements MediaPlayer.OnCompletionListener{

  final VideoPlayerActivity activity;

  VideoPlayerCompletionListener(VideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    //如果可以点击跳过，在视频结束的时候直接调用finishPlayer()方法，跳到下一页
    if (!activity.getIntent().getBooleanExtra("extra_can_skip", false)) {
      activity.findViewById(R.id.ivCenter).setVisibility(View.VISIBLE);
      activity.findViewById(R.id.video_player_content).setOnClickListener(activity);
    }else{
      activity.finishPlayer();
    }
  }
}
