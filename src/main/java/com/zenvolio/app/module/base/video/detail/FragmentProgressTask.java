/*
 * Posts message 119 to the owning fragment's uiHandler on each run; onPrepared schedules it every
 * 1000 ms for non-live videos.
 */
package com.zenvolio.app.module.base.video.detail;

import java.util.TimerTask;

class FragmentProgressTask extends TimerTask {

    final VideoPreviewPlayerFragment owner;

    FragmentProgressTask(VideoPreviewPlayerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // update progress
        owner.uiHandler.sendEmptyMessage(119);
    }
}
