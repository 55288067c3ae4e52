/*
 * Runs on the UI thread once MaxProgressTickRunnable's progress reaches 1200 while recording:
 * shows the last progress, sets the label to 1:00 and calls stopRecording(false).
 */
package com.zenvolio.app.module.base.video.activity;

// reached the maximum duration limit
class MaxMinuteReachedRunnable implements Runnable {
    final MaxProgressTickRunnable parent;
    MaxMinuteReachedRunnable(MaxProgressTickRunnable parent) {
        this.parent = parent;
    }

    @Override public void run() {
        parent.activity.progressBar.setProgress(parent.activity.progress);
        parent.activity.recordTimeView.setText("1:00");
        parent.activity.stopRecording(false);
    }
}
