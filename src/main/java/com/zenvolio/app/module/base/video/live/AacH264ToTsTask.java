/*
 * Wraps one FFmpeg run that joins an H.264 file and an AAC file into a TS segment, then feeds the
 * result back into the recorder activity. onStart records the start time, and onFinish uses it to
 * log the elapsed time and then deletes both input files. onFailure only logs and sets the
 * activity's writeError flag. onSuccess appends the segment to segmentList and updates the
 * activity's running counters. It then calls uploadTs with a segment index, so it depends on that
 * list and those counters being shared with the activity.
 */
package com.zenvolio.app.module.base.video.live;

import com.zenvolio.app.util.EventStats;
import com.zenvolio.ffmpeg.FfmpegTask;

import java.io.File;

class AacH264ToTsTask extends FfmpegTask {
    final LiveRecorderActivity activity;
    final String aacFile;
    final String command;
    final int duration;
    final String h264File;
    /**
     * Zero until onStart runs, so the finish log is only meaningful after onStart.
     */
    long startTime;
    final String tsPath;

    AacH264ToTsTask(LiveRecorderActivity activity, String command, String tsPath, int duration, String h264File, String aacFile) {
        this.activity = activity;
        this.command = command;
        this.tsPath = tsPath;
        this.duration = duration;
        this.h264File = h264File;
        this.aacFile = aacFile;
    }

    public void onFailure(String message) {
        EventStats.trackEvent("LiveRecorderActivity", "aacH264ToTs failed" + message);
        this.activity.writeError = true;
    }

    public void onFinish() {
        long now = System.currentTimeMillis();
        EventStats.trackEvent("LiveRecorderActivity", "\naacH264ToTs finish time " + (now - this.startTime) + "\n\n");
        File h264 = new File(this.h264File);
        if (h264.exists())
            h264.delete();
        File aac = new File(this.aacFile);
        if (aac.exists())
            aac.delete();
    }

    public void onStart() {
        this.startTime = System.currentTimeMillis();
        EventStats.trackEvent("LiveRecorderActivity", "aacH264ToTs start, cmd " + this.command);
    }

    public void onSuccess(String message) {
        // The segment is added before uploadTs so that size minus one is its index; after the
        // third segment is added, index 2 is passed.
        this.activity.segmentList.add(new RecordedPartInfo(this.activity, this.tsPath, this.duration));
        long length = new File(this.tsPath).length();
        // Running byte total across segments: 1000 so far plus a 500-byte TS file gives 1500,
        // which is passed to uploadTs.
        this.activity.lastFrameTimestamp = (length + this.activity.lastFrameTimestamp);
        this.activity.retryCount += this.duration;
        if (this.activity.wasInterrupted)
            this.activity.runOnUiThread(new UpdateTotalRunnable(this));
        this.activity.uploadTs(this.activity.roomNo, this.tsPath, this.duration, this.activity.retryCount, -1 + this.activity.segmentList.size(), length, this.activity.lastFrameTimestamp);
    }
}
