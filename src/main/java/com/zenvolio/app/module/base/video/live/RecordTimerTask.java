/*
 * Advances the recording clock on each run and sets a frame budget that grows within each second.
 * At each second boundary it refreshes the timer label, steps the part index every third second,
 * and stops recording at the one-hour mark.
 */
package com.zenvolio.app.module.base.video.live;

class RecordTimerTask implements Runnable {

    final LiveRecorderActivity activity;

    RecordTimerTask(LiveRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.pausing) {
            return;
        }
        // Each run adds 2; the checks below treat each multiple of 1000 as a second boundary.
        activity.recordedDuration += 2;

        int ms = activity.recordedDuration % 1000;
        // The budget grows with the elapsed part of the second. Example: with devicePerfLevel 30,
        // at 500 into a second it is 30*500/1000+1 = 16.
        activity.maxFrameCount = (int)(ms * activity.devicePerfLevel / 1000f) + 1;

        if (activity.recordedDuration % 1000 == 0) {
            // Reset at each second boundary so that counting of sent frames starts over.
            activity.sentFrameCount = 0;
            // recording is limited to one hour
            if (activity.recordedDuration < 1000 * 60 * 60) {
                activity.runOnUiThread(new TimerDisplayUpdater(this));
                // partIndex steps at every 3000, which is every third second boundary.
                if (activity.recordedDuration % 3000 == 0) {
                    activity.partIndex++;
                }
            } else {
                if (activity.recording) {
                    activity.runOnUiThread(new TimeLimitReachedTask(this));
                }
            }
        }
    }
}
