/*
 * Posted to the UI thread by MaxProgressTickRunnable to copy the activity's progress value onto
 * the progress bar.
 */
package com.zenvolio.app.module.base.video.activity;

/**
 * UI线程中显示秒进度
 */
class SecondsProgressRunnable implements Runnable {
    final MaxProgressTickRunnable parent;
    SecondsProgressRunnable(MaxProgressTickRunnable parent) {
        this.parent=parent;
    }
    @Override public void run() {
        parent.activity.progressBar.setProgress(parent.activity.progress);
    }
}
