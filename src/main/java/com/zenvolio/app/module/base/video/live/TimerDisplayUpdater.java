/*
 * Posted to the UI thread by RecordTimerTask at each second boundary. It shows the recorded
 * duration as read when it runs, not when it was posted.
 */
package com.zenvolio.app.module.base.video.live;

import com.zenvolio.app.util.DateUtil;

class TimerDisplayUpdater implements Runnable {

    final RecordTimerTask timer;

    TimerDisplayUpdater(RecordTimerTask timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.activity.recordTimeView.setText(DateUtil.formatDurationFull(timer.activity.recordedDuration));
    }
}
