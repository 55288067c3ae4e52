package com.zenvolio.app.module.base.video.detail;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread, so it only posts 119 instead of touching views.
 */
class ProgressTask extends TimerTask {
    final VideoPlayerFragment2 fragment;

    ProgressTask( VideoPlayerFragment2 videoPlayerFragment2) {
        fragment = videoPlayerFragment2;
    }

    @Override
    public void run() {
        // ask the UI handler to refresh the playback position
        fragment.uiHandler.sendEmptyMessage(119);
    }
}
