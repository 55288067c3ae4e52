/*
 * Pairs each video part from framePartQueue with the audio part of the same index from
 * audioPartQueue, and passes both to convertAndUploadPart under a sequential segment name.
 * VideoQueueThread starts it when framePartUploader is null. It waits for audio only while
 * AudioQueueThread's isStopping is true. After any part, it exits once recording and isPaused are
 * both false and no video parts remain. On exit it stops the upload thread unless in offline mode,
 * sets uploadCompleted, and posts the error or the progress-hide work to the UI thread.
 */
package com.zenvolio.app.module.base.video.live;

import android.os.Process;

import com.zenvolio.app.util.EventStats;

import java.io.File;
import java.util.concurrent.TimeUnit;

//the thread matches the audio and video parts and passes them on for upload
class PartUploadThread extends Thread {
    final LiveRecorderActivity recorder;

    PartUploadThread(LiveRecorderActivity recorder) {
        super();
        this.recorder = recorder;
    }

    public void run() {
        int order = 0;
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        this.recorder.uploadCompleted = false;
        while (true) {
            // The target path uses order, which advances for every video part taken, including
            // parts dropped below.
            String part = this.recorder.videoSegmentPath(order);
            ++order;
            try {
                VideoFramePart videoPart = (VideoFramePart) this.recorder.framePartQueue.take();
                String videoPartPath = videoPart.getPath();
                int duration = videoPart.getDuration();
                int frameCount = videoPart.getFrameCount();
                int index = videoPart.getIndex();
                // The video file is moved to the segment path before any audio match is known.
                this.recorder.rename(videoPartPath, part);
                AudioPart audioPart = null;

                while (true) {
                    try {
                        // Short polls let the loop re-check isStopping and writeError between
                        // attempts.
                        audioPart = (AudioPart) this.recorder.audioPartQueue.poll(10L, TimeUnit.MILLISECONDS);
                        if (audioPart != null) {
                            int audioIndex = audioPart.getIndex();
                            if (audioIndex == index) {
                                break;
                            }
                            // Older audio parts have no video part left to pair with, so they are
                            // discarded and polling continues.
                            if (audioIndex < index) {
                                audioPart = null;
                                continue;
                            }
                            if (audioIndex > index) {
                                // the audio is already ahead of this video part, so the part is dropped
                                audioPart = null;
                                (new File(part)).delete();
                                break;
                            }
                        }
                    } catch (InterruptedException interruptedException) {
                        interruptedException.printStackTrace();
                        this.recorder.writeError = true;
                        break;
                    }

                    // Reached only after an empty poll. Once AudioQueueThread has finished
                    // (isStopping false), the part is given up and left unconverted.
                    if (this.recorder.writeError || !this.recorder.isStopping) {
                        break;
                    }
                }

                if (!this.recorder.writeError && audioPart != null) {
                    // Segment numbers start at 1 and follow segmentList's size; for example, 4
                    // listed segments give number 5.
                    String segmentName = LiveRecorderActivity.tsPath(this.recorder.roomNo, this.recorder.segmentList.size() + 1);
                    // Duration is in milliseconds, so 75 frames over 3000 ms give 75 / 3.0 = 25.0.
                    // A zero duration yields Infinity or NaN in double arithmetic, not an
                    // exception.
                    double frameRate = frameCount / ((double) duration / 1000);
                    EventStats.trackEvent("LiveRecorderActivity", "frame count " + frameCount + " frame duration " + duration + " frame rate " + frameRate);
                    this.recorder.convertAndUploadPart(audioPart.getPath(), part, frameRate, duration, segmentName);
                }

                // isPaused stays true while VideoQueueThread runs, so this exit waits for that
                // thread to finish and for every queued part to be handled.
                if (!this.recorder.recording && !this.recorder.isPaused && this.recorder.framePartQueue.size() == 0) {
                    break;
                }
            } catch (InterruptedException interruptedException) {
                EventStats.trackEvent("LiveRecorderActivity", "framePartsQueue take() InterruptedException");
                interruptedException.printStackTrace();
                this.recorder.writeError = true;
                break;
            }
        }

        // uploadService is used only when not in offline mode.
        if (!this.recorder.offlineMode) {
            this.recorder.uploadService.getUploadThread().setStopping(true);
        }

        this.recorder.uploadCompleted = true;
        if (this.recorder.writeError) {
            this.recorder.runOnUiThread(new PartUploadStopRunnable(this));
        }

        if (this.recorder.progressShown) {
            this.recorder.runOnUiThread(new ProgressHideRunnable(this));
        }
    }
}
