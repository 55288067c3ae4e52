/*
 * Receives the result of loading the ffmpeg binary, logs the load time on success, and stores the
 * outcome in the owning FfmpegLoadTask's loaded field, which that task returns.
 */
package com.zenvolio.app.module.base.video.activity;

import com.zenvolio.ffmpeg.FfmpegListener;
import com.zenvolio.app.util.EventStats;

class FfmpegLoadCallback extends FfmpegListener {
    final long startTime;
    final FfmpegLoadTask task;

    FfmpegLoadCallback(FfmpegLoadTask task,long start) {
        this.task=task;
        this.startTime=start;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        EventStats.trackEvent("VideoRecorderActivity", "load ffmpeg binary success time="
                + (System.currentTimeMillis() - startTime));
        task.loaded = true;
    }

    @Override
    public void onFailure() {
        task.loaded = false;
    }
}
