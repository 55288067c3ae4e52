/*
 * Posts message 119 to the owner's eventHandler on every timer run, so the progress views get
 * refreshed.
 */
package com.zenvolio.app.module.base.video.detail;

import java.util.TimerTask;

class ActivityProgressTask extends TimerTask {

    final VideoPlayerFragment owner;

    ActivityProgressTask(VideoPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // update progress
        owner.eventHandler.sendEmptyMessage(119);
    }
}
