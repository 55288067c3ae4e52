/*
 * Adds 5 to recordedSeconds per run and recomputes expectedFrameCount. On each whole 1000 it posts
 * bar and time updates, raising progress every 3000 and requesting a split every 5000. Once
 * progress passes 1200 while recording, it posts the stop instead.
 */
package com.zenvolio.app.module.base.video.activity;

/**
 * 录制计时，每次执行累加5毫秒
 */
class RecordingTickRunnable implements Runnable {
    final VideoRecorderActivity activity;
    final float ratio;
    RecordingTickRunnable(VideoRecorderActivity activity, float frameRate) {
        this.activity = activity;
        this.ratio = frameRate;
    }

    @Override
    public void run() {
        activity.recordedSeconds += 5;
        // Example: ratio 33.3 and recordedSeconds 1000 give (int) 30.03 = 30 expected frames.
        activity.expectedFrameCount = (int) (activity.recordedSeconds / ratio);
        // update the UI every 1000ms
        if (activity.recordedSeconds % 1000 == 0) {
            // each progress node corresponds to 3000ms
            if (activity.recordedSeconds % 3000 == 0) {
                activity.progress++;
            }

            // Progress reaches 1201 at 3603000, the first tick where this fails and the stop is
            // posted.
            if (activity.progress <= 1200) {
                // noinspection Convert2Lambda
                activity
                        .runOnUiThread(new FrameProgressRunnable(this));
                // noinspection Convert2Lambda
                activity
                        .runOnUiThread(new TimeTextUpdateRunnable(this));

                if (activity.recordedSeconds % 5000 == 0) {
                    activity.splitPending = true;
                }
            } else if (activity.recording) {
                // noinspection Convert2Lambda
                activity.runOnUiThread(new MaxDurationReachedRunnable(this));
            }
        }
    }
}
