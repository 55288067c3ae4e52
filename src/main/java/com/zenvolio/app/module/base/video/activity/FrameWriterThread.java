/*
 * First recording stage: drains raw frame byte arrays from frameQueue into the current segment
 * file until recording stops and the queue is empty, or an error or cancel occurs. It then closes
 * the segment stream and queues that segment's path for encoding if the file holds data. It starts
 * the encoding thread only on the run for segment 1.
 */
package com.zenvolio.app.module.base.video.activity;

import com.zenvolio.app.util.EventStats;

import java.io.File;

class FrameWriterThread extends Thread {
    final VideoRecorderActivity activity;
    FrameWriterThread(VideoRecorderActivity activity) {
        super();
        this.activity=activity;
    }

    @Override public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        // While true, this keeps FrameEncodingThread looping even after recording has stopped.
        activity.hasRecorded = true;
        do {
            try {
                byte[] data = activity.frameQueue.take();
                if (data.length != 0) {
                    activity.writeFrameToFile(data);
                } else {
                    EventStats.trackEvent("VideoRecorderActivity", "frameDataQueue take() data.length == 0");
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                activity.recordError = true;
                EventStats.trackEvent("VideoRecorderActivity", "frameDataQueue take() InterruptedException");
                break;
            }
        } while (!activity.cancelled && !activity.recordError
                && (activity.recording || activity.frameQueue.size() != 0));

        activity.closeSegmentStream();

        String path = activity.getPreviewFramePath(activity.segmentIndex);
        File file = new File(path);
        if (file.exists()) {
            if (file.length() > 0) {
                activity.pendingSegments.offer(path);
            } else {
                EventStats.trackEvent("VideoRecorderActivity", "last preview frame file length == 0 " + path);
            }
        }
        activity.hasRecorded = false;

        // Paths from later runs go to the same pendingSegments queue that the first encoding
        // thread drains.
        if (activity.segmentIndex == 1) {
            activity.encodeThread = new FrameEncodingThread(activity);
            activity.encodeThread.start();
        }
    }
}
