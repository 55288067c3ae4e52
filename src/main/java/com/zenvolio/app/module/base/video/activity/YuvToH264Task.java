/*
 * Callbacks for one ffmpeg conversion job. Start and finish are logged with the command and the
 * elapsed milliseconds. Finish deletes the file at outputPath, which is the h264Path argument.
 * Failure logs the message and sets the activity's shared recordError flag.
 */
package com.zenvolio.app.module.base.video.activity;

import com.zenvolio.ffmpeg.FfmpegTask;
import com.zenvolio.app.util.EventStats;

import java.io.File;

/**
 * 转换.yuv为h264编码的回调
 */
class YuvToH264Task extends FfmpegTask {

    long startTime;
    final VideoRecorderActivity activity;
    final String command;
    final String outputPath;
    YuvToH264Task(VideoRecorderActivity activity, String command, String h264Path) {
        this.activity=activity;
        this.command=command;
        this.outputPath=h264Path;
    }

    @Override public void onStart() {
        startTime = System.currentTimeMillis();
        EventStats.trackEvent("VideoRecorderActivity", "yuvToH264 start, cmd " + command);
    }

    @Override public void onProgress(String message) {
    }

    @Override public void onFinish() {
        EventStats.trackEvent("VideoRecorderActivity", "yuvToH264 finish + time "
                + (System.currentTimeMillis() - startTime));
        // The file is removed only if it exists, and only on finish; after a failure it stays.
        File yuvFile = new File(outputPath);
        if (yuvFile.exists()) {
            yuvFile.delete();
        }
    }

    @Override public void onFailure(String message) {
        EventStats.trackEvent("VideoRecorderActivity", message);
        activity.recordError = true;
    }

    @Override public void onOutput(String output) {
    }
}
