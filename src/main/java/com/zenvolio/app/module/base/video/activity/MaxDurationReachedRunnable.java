/*
 * Runs on the UI thread when RecordingTickRunnable's progress passes 1200 while recording: shows
 * the final progress, sets the label to 1:00:00 and calls stopRecording(false).
 */
package com.zenvolio.app.module.base.video.activity;

/**
 * 录制视频，进度条达到拍摄时长上限
 */
class MaxDurationReachedRunnable implements Runnable {
    final RecordingTickRunnable parent;
    MaxDurationReachedRunnable(RecordingTickRunnable parent) {
        this.parent=parent;
    }
    @Override public void run() {
        parent.activity.progressBar
                .setProgress(parent.activity.progress);
        parent.activity.recordTimeView.setText("1:00:00");
        parent.activity.stopRecording(false);
    }
}
