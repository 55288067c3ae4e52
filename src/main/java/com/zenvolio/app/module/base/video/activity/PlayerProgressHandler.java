/*
 * Handler on the creating thread's looper that drives the progress display: message 1 calls
 * updateProgress and, while playback runs and no seek is in progress, schedules the next message 1
 * one second later.
 */
package com.zenvolio.app.module.base.video.activity;

import android.os.Handler;
import android.os.Message;

class PlayerProgressHandler extends Handler {
    final VideoPlayerActivity activity;

    PlayerProgressHandler(VideoPlayerActivity videoplayeractivity)
    {
        super();
        activity = videoplayeractivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        // Any what value other than 1 returns at once, so it neither updates progress nor
        // reschedules.
        switch(message.what)
        {
        default:
            return;

        case 1:
            activity.updateProgress();
            break;
        }
        // Keep refreshing the progress every second while playing and not seeking
        if(!activity.seeking && activity.videoView.isPlaying())
            sendMessageDelayed(obtainMessage(1), 1000L);
        if(!activity.seeking && !activity.videoView.isPlaying());
    }
}
