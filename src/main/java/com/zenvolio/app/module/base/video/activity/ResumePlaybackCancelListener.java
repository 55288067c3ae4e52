/*
 * Runs when a dialog is cancelled. If resume was true at construction, it restarts the progress
 * messages, resumes the video, refreshes the play button and reapplies immersive mode. Otherwise
 * cancelling leaves playback as it was.
 */
package com.zenvolio.app.module.base.video.activity;

import android.content.DialogInterface;

class ResumePlaybackCancelListener implements android.content.DialogInterface.OnCancelListener {
    final VideoPlayerActivity activity;
    final boolean resume;

    ResumePlaybackCancelListener(VideoPlayerActivity videoplayeractivity, boolean flag)
    {
        super();
        activity = videoplayeractivity;
        resume = flag;
    }

    @Override
    public void onCancel(DialogInterface dialoginterface)
    {
        if(resume)
        {
            activity.handler.sendEmptyMessage(1);
            activity.videoView.start();
            activity.updatePlayButton();
            activity.setImmersiveMode();
        }
    }
}
