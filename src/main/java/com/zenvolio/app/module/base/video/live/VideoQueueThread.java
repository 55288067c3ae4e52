/*
 * Drains frameQueue on a background thread and hands each non-empty frame packet to the recorder.
 * It then closes the current video part and queues it on framePartQueue with its duration and
 * frame count. isPaused is true for the whole run, and PartUploadThread does not exit while it is.
 * The loop ends on an interrupt, which sets writeError, or when recording is false and the queue
 * is empty. Finally it starts a PartUploadThread if framePartUploader is null.
 */
package com.zenvolio.app.module.base.video.live;

import android.os.Process;

import com.zenvolio.app.util.EventStats;

import java.io.File;

//the thread read the video frame from the frameDataQueue, write them to part files and add the file name to the framePartQueue
class VideoQueueThread extends Thread {
    final LiveRecorderActivity recorder;

    VideoQueueThread(LiveRecorderActivity recorder) {
        super();
        this.recorder = recorder;
    }

    public void run() {
        Process.setThreadPriority(10);
        this.recorder.isPaused = true;

        do {
            try {
                VideoFramePacket framePacket = (VideoFramePacket) this.recorder.frameQueue.take();
                // Empty packets are only logged.
                if (framePacket.getData().length != 0) {
                    this.recorder.onVideoFrameReceived(framePacket);
                } else {
                    EventStats.trackEvent("LiveRecorderActivity", "frameDataQueue take() data content length == 0");
                }
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
                this.recorder.writeError = true;
                EventStats.trackEvent("LiveRecorderActivity", "frameDataQueue take() InterruptedException");
                break;
            }
        } while (!this.recorder.writeError && (this.recorder.recording || this.recorder.frameQueue.size() != 0));

        // The part is closed before its file size is checked, so the check sees all written
        // frames.
        this.recorder.closeVideoPart();
        // The last part's duration is the recorded time left after partIndex earlier parts; for
        // example, recordedDuration 7500 with partIndex 2 gives 7500 - 6000 = 1500.
        int framePartDuration = this.recorder.recordedDuration - this.recorder.partIndex * 3000;
        EventStats.trackEvent("LiveRecorderActivity", "last framePartDuration " + framePartDuration);
        String lastVideoPartPath = this.recorder.partPath(this.recorder.videoPartIndex);
        File lastVideoFile = new File(lastVideoPartPath);
        // Missing or empty files are logged and not queued, so PartUploadThread never receives
        // them.
        if (lastVideoFile.exists()) {
            if (lastVideoFile.length() > 0L) {
                VideoFramePart videoFramePart = new VideoFramePart(this.recorder, this.recorder.videoPartIndex, lastVideoPartPath, framePartDuration, this.recorder.frameCount);
                this.recorder.framePartQueue.offer(videoFramePart);
                EventStats.trackEvent("LiveRecorderActivity", "framePartsQueue offer last " + lastVideoPartPath + " duration " + framePartDuration + " frame count " + this.recorder.frameCount);
            } else {
                EventStats.trackEvent("LiveRecorderActivity", "last frame part length == 0 " + lastVideoPartPath);
            }
        } else {
            EventStats.trackEvent("LiveRecorderActivity", "last frame part not exists " + lastVideoPartPath);
        }

        // Cleared only after the last part is queued, so PartUploadThread cannot exit before that
        // part is available.
        this.recorder.isPaused = false;
        // An existing uploader is reused; a new one starts only after the final part is already
        // queued.
        if (this.recorder.framePartUploader == null) {
            this.recorder.framePartUploader = new PartUploadThread(this.recorder);
            this.recorder.framePartUploader.start();
        }
    }
}
