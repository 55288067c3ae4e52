/*
 * Adds 5 to recordedSeconds per run, recomputes expectedFrameCount, and advances progress once per
 * progress-bar step, posting bar updates, minute labels and split requests; from progress 1200 on
 * it posts the stop instead.
 */
package com.zenvolio.app.module.base.video.activity;

/**
 * 录制计时，按进度条刻度更新
 */
class MaxProgressTickRunnable implements Runnable {
    final VideoRecorderActivity activity;
    final float ratio;

    MaxProgressTickRunnable(VideoRecorderActivity activity, float frameRate) {
        this.activity = activity;
        this.ratio = frameRate;
    }

    @Override
    public void run() {
        activity.recordedSeconds += 5;
        activity.expectedFrameCount = (int) (activity.recordedSeconds / ratio);
        // each progress node corresponds to 60000 / max milliseconds
        if (activity.recordedSeconds % (60000 / activity.progressBar.getMax()) == 0) {
            // Integer division: a max of 1200 gives 50, so progress rises every tenth tick; a max
            // above 60000 makes the divisor 0 and throws ArithmeticException.
            activity.progress++;
            if (activity.progress < 1200) {
                // noinspection Convert2Lambda
                activity.runOnUiThread(new SecondsProgressRunnable(this));

                if (activity.progress % 20 == 0) {
                    // Each 20 steps count as one minute, so progress 40 shows minute 2.
                    final int minute = activity.progress / 20;
                    activity.runOnUiThread(new MinuteLabelRunnable(this, minute));
                }

                if (activity.progress % 40 == 0) {
                    activity.splitPending = true;
                }
            } else if (activity.recording) {
                // noinspection Convert2Lambda
                activity.runOnUiThread(new MaxMinuteReachedRunnable(this));
            }
        }
    }
}
