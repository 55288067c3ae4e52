/*
 * MediaPlayer calls this once the media is prepared. It starts playback, then either fits the
 * video to its container when noControl is set, or shows the pause icon and starts the progress
 * messages.
 */
package com.zenvolio.app.module.base.video.activity;

import android.media.MediaPlayer;
import android.view.View;

import com.zenvolio.app3013.R;

class PreparedListener implements android.media.MediaPlayer.OnPreparedListener {
    final VideoPlayerActivity activity;

    PreparedListener(VideoPlayerActivity videoplayeractivity)
    {
        super();
        activity = videoplayeractivity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaplayer)
    {
        activity.videoView.start();
        if(activity.noControl)
        {
            View view = activity.findViewById(R.id.video_player_content);
            // The container's getWidth and getHeight return 0 before layout, so the crop depends
            // on the content view having been measured when preparation finishes.
            activity.videoView.computeCenterCrop(mediaplayer.getVideoWidth(), mediaplayer.getVideoHeight(), view.getWidth(), view.getHeight());
        } else
        {
            activity.playOrPauseButton.setImageResource(R.drawable.video_player_pause);
            // Sends what value 1, the same message that updates progress and reschedules itself in
            // PlayerProgressHandler.
            activity.handler.sendEmptyMessage(1);
        }
    }
}
