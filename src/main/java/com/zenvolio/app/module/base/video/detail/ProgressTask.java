package com.zenvolio.app.module.base.video.detail;

import java.util.TimerTask;

/**
 * Runs on the Timer's thread, so it only posts 119 instead of touching views.
 */
class ProgressTask extends TimerTask {
    final LiveVideoPlayerFragment fragment;

    ProgressTask( LiveVideoPlayerFragment liveVideoPlayerFragment) {
        fragment = liveVideoPlayerFragment;
    }

    @Override
    public void run() {
        // ask the UI handler to refresh the playback position
        fragment.uiHandler.sendEmptyMessage(119);
    }
}
