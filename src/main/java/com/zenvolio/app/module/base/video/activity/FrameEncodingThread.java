/*
 * Second recording stage: takes raw segment paths from pendingSegments and converts each to a
 * numbered H.264 file, looping while recording is on, the writer thread still runs, or paths
 * remain queued. Without an error or cancel, it then concatenates the segments at the measured
 * frame rate and mixes in the audio to a timestamped MP4. Unless cancelled, it finally releases
 * the wake lock, dismisses the popup, and sets returnFromPreview, opens the preview or shows the
 * error.
 */
package com.zenvolio.app.module.base.video.activity;

import com.zenvolio.app.config.AppPaths;
import com.zenvolio.app.util.EventStats;

import java.io.File;
import java.text.SimpleDateFormat;

class FrameEncodingThread extends Thread {
    final VideoRecorderActivity activity;
    FrameEncodingThread(VideoRecorderActivity activity) {
        this.activity=activity;
    }
    @Override public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        do {
            try {
                // take blocks until a path arrives; an interrupt marks the recording failed and
                // leaves the loop.
                String path = activity.pendingSegments.take();
                // The index is one past the segments already listed, so the first is 1, the second
                // 2.
                String h264Path = activity
                        .getH264Path(activity.segmentPaths.size() + 1);
                activity.segmentPaths.add(h264Path);
                activity.cropAndConvertSegment(path,
                        h264Path);
            } catch (InterruptedException e) {
                e.printStackTrace();
                EventStats.trackEvent("VideoRecorderActivity", "frameFilePathsQueue take() InterruptedException");
                activity.recordError = true;
                break;
            }
            // Checked after each segment, so a cancel also skips the wake lock release and popup
            // dismissal below.
            if (activity.cancelled) {
                return;
            }
        } while (activity.recording || activity.hasRecorded || activity.pendingSegments.size() != 0);

        if (!activity.recordError && !activity.cancelled) {
            String[] segmentPaths = new String[activity.segmentPaths.size()];
            segmentPaths = activity.segmentPaths.toArray(segmentPaths);
            // The tick runnables add 5 per tick and treat 1000 as a second, so this divides by
            // 1000: 300 frames over 10000 gives 30.0.
            double frameRate = activity.frameCount / ((double) activity.recordedSeconds / 1000);
            EventStats.trackEvent("VideoRecorderActivity", "recordedMilliseconds " + activity.recordedSeconds);
            EventStats.trackEvent("VideoRecorderActivity", "frame rate " + frameRate);
            activity.concatSegmentList(segmentPaths, frameRate,
                    VideoRecorderActivity.CONCAT_FILE_PATH);
        }

        if (!activity.recordError && !activity.cancelled) {
            File videoDir = new File(AppPaths.VIDEO_DIR);
            if (!videoDir.exists()) {
                videoDir.mkdirs();
            }
            SimpleDateFormat dateFormat = new SimpleDateFormat("MMddHHmmss");
            String dateFormatStr = dateFormat.format(System
                    .currentTimeMillis());
            // 完成视频录制，文件名为 MMddHHmmss.mp4
            activity.videoPath = AppPaths.VIDEO_DIR + dateFormatStr
                    + ".mp4";
            activity.mixAudioSegment(VideoRecorderActivity.AUDIO_FILE_PATH, VideoRecorderActivity.CONCAT_FILE_PATH,
                    activity.videoPath);
        }

        if (!activity.cancelled) {
            if (activity.wakeLock != null && activity.wakeLock.isHeld()) {
                activity.wakeLock.release();
            }
            if (activity.loadingPopup != null) {
                activity.loadingPopup.dismiss();
            }

            if (!activity.recordError) {
                // After a user stop only returnFromPreview is set; no page is opened from here.
                if (activity.stoppedByUser) {
                    activity.returnFromPreview = true;
                } else {
                    // noinspection Convert2Lambda
                    activity.runOnUiThread(new ShowFinishedRunnable(this));
                }
            } else {
                // noinspection Convert2Lambda
                activity.runOnUiThread(new ShowFailedRunnable(this));
            }
        }
    }
}
