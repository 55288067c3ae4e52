/*
 * Posted to the UI thread by RecordingTickRunnable to copy the activity's current progress value
 * onto the progress bar.
 */
package com.zenvolio.app.module.base.video.activity;

/**
 * 进度条进行中
 */
class FrameProgressRunnable implements Runnable {
    final RecordingTickRunnable parent;

    FrameProgressRunnable(RecordingTickRunnable parent) {
        this.parent=parent;
    }
    @Override public void run() {
        parent.activity.progressBar.setProgress(parent.activity.progress);
    }
}
