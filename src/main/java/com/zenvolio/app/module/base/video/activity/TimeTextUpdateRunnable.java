/*
 * Runs on the UI thread on each whole 1000 of recordedSeconds, showing the value as formatted by
 * DateUtil.formatDurationDhm.
 */
package com.zenvolio.app.module.base.video.activity;

import com.zenvolio.app.util.DateUtil;

/**
 * 录制时长显示
 */
class TimeTextUpdateRunnable implements Runnable {
    final RecordingTickRunnable parent;

    TimeTextUpdateRunnable(RecordingTickRunnable parent) {
        this.parent=parent;
    }
    @Override
    public void run() {
        parent.activity.recordTimeView.setText(DateUtil
                .formatDurationDhm(parent.activity.recordedSeconds));
    }
}
