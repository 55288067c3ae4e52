/*
 * Reports one ffmpeg job back to the recorder activity. onStart stamps the start time and logs the
 * command. onFinish logs the elapsed milliseconds and deletes the files at inputPath and
 * outputPath. onFailure logs the message and sets the activity's shared recordError flag.
 */
package com.zenvolio.app.module.base.video.activity;

import com.zenvolio.ffmpeg.FfmpegTask;
import com.zenvolio.app.util.EventStats;

import java.io.File;

class AacMp4ToMp4Task extends FfmpegTask {
    long startTime;
    final VideoRecorderActivity activity;
    final String command;
    final String inputPath;
    final String outputPath;
    AacMp4ToMp4Task(VideoRecorderActivity activity, String cmd, String inputPath, String outputPath) {
        this.activity=activity;
        this.command=cmd;
        this.inputPath=inputPath;
        this.outputPath=outputPath;
    }

    @Override
    public void onStart() {
        startTime = System.currentTimeMillis();
        EventStats.trackEvent("VideoRecorderActivity", "aacMP4ToMP4 start, cmd " + command);
    }
    @Override
    public void onProgress(String message) {
    }
    @Override
    public void onFinish() {
        EventStats.trackEvent("VideoRecorderActivity", "aacMP4ToMP4 finish + time "
                + (System.currentTimeMillis() - startTime));
        // Each file is deleted only if it exists, and the result of delete is ignored; nothing is
        // deleted on failure.
        File aacFile = new File(inputPath);
        if (aacFile.exists()) {
            aacFile.delete();
        }
        File audioMp4Path = new File(outputPath);
        if (audioMp4Path.exists()) {
            audioMp4Path.delete();
        }
    }

    @Override
    public void onFailure(String message) {
        // FrameWriterThread and FrameEncodingThread read this flag to stop looping and to skip
        // concat, mixing and preview.
        activity.recordError = true;
        EventStats.trackEvent("VideoRecorderActivity", message);
    }
    @Override
    public void onOutput(String output) {
    }
}
