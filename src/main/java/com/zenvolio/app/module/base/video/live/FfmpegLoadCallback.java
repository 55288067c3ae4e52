/*
 * Reports the result of loading the ffmpeg binary to FfmpegLoadTask through its succeeded field.
 * On success it also logs the milliseconds elapsed since the start time recorded by the task.
 */
package com.zenvolio.app.module.base.video.live;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.ffmpeg.FfmpegLoadHandler;

class FfmpegLoadCallback extends FfmpegLoadHandler {
    final FfmpegLoadTask task;
    final long startTime;

    FfmpegLoadCallback(FfmpegLoadTask task, long startTime) {
        super();
        this.task = task;
        this.startTime = startTime;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        long time = System.currentTimeMillis() - this.startTime;
        EventStats.trackEvent("LiveRecorderActivity", "load ffmpeg binary success time " + time);
        this.task.succeeded = true;
    }

    @Override
    public void onFailure() {
        this.task.succeeded = false;
    }
}
