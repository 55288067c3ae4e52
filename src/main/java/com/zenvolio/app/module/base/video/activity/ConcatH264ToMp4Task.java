/*
 * Callbacks for the ffmpeg concat job: start and finish are logged with the command and the
 * elapsed milliseconds, success asks the activity to delete its segment files, and failure sets
 * the shared recordError flag instead.
 */
package com.zenvolio.app.module.base.video.activity;

import com.zenvolio.ffmpeg.FfmpegTask;
import com.zenvolio.app.util.EventStats;

class ConcatH264ToMp4Task extends FfmpegTask {
    long startTime;
    final VideoRecorderActivity activity;
    final String command;
    ConcatH264ToMp4Task(VideoRecorderActivity activity, String command) {
        this.activity=activity;
        this.command=command;
    }
    @Override public void onStart() {
        startTime = System.currentTimeMillis();
        EventStats.trackEvent("VideoRecorderActivity", "concatH264ToMP4 start, cmd " + command);
    }
    @Override
    public void onProgress(String message) {
    }
    @Override public void onFinish() {
        EventStats.trackEvent("VideoRecorderActivity", "concatH264ToMP4 finish + time "
                + (System.currentTimeMillis() - startTime));
        // Segments are removed only on finish; after a failure they stay on disk.
        activity.deleteSegments();
    }
    @Override public void onFailure(String message) {
        activity.recordError = true;
        EventStats.trackEvent("VideoRecorderActivity", message);
    }
    @Override public void onOutput(String output) {
    }
}
