/*
 * Posted to the UI thread by RecordTimerTask at the one-hour limit. It pins the timer label to
 * 1:00:00 and stops recording.
 */
package com.zenvolio.app.module.base.video.live;

class TimeLimitReachedTask implements Runnable {

    final RecordTimerTask timer;

    TimeLimitReachedTask(RecordTimerTask timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.activity.recordTimeView.setText("1:00:00");
        timer.activity.toggleRecord(false);
    }
}
