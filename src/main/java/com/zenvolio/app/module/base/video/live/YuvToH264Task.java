/*
 * Wraps one FFmpeg run for the YUV to H.264 step. It sets the activity's writeError flag on
 * failure and times the run from onStart to onFinish for the log. When the run finishes it deletes
 * the file at outputFile if one exists. No success callback is overridden, so success itself
 * changes no activity state here.
 */
package com.zenvolio.app.module.base.video.live;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.ffmpeg.FfmpegTask;

import java.io.File;

class YuvToH264Task extends FfmpegTask {
    final LiveRecorderActivity activity;
    final String command;
    final String outputFile;
    /**
     * Zero until onStart runs, so the finish log's elapsed time relies on onStart coming first.
     */
    long startTime;

    YuvToH264Task(LiveRecorderActivity activity, String command, String outputFile) {
        this.activity = activity;
        this.command = command;
        this.outputFile = outputFile;
    }

    public void onFailure(String message) {
        EventStats.trackEvent("LiveRecorderActivity", "yuvToH264 failed" + message);
        this.activity.writeError = true;
    }

    public void onFinish() {
        long now = System.currentTimeMillis();
        EventStats.trackEvent("LiveRecorderActivity", "\nyuvToH264 finish time " + (now - this.startTime) + "\n\n");
        File file = new File(this.outputFile);
        if (file.exists())
            file.delete();
    }

    public void onStart() {
        this.startTime = System.currentTimeMillis();
        EventStats.trackEvent("LiveRecorderActivity", "yuvToH264 start, cmd " + this.command);
    }
}
