/*
 * Captures audio while recording is true, passes each buffer read from audioRecord to
 * audioCapturer, and blocks on frameCondition while pausing is set. When recording ends it stops
 * the capturer, clears timerEnabled, posts an empty packet with flag -1 so AudioQueueThread leaves
 * its loop, and then releases the capturer.
 */
package com.zenvolio.app.module.base.video.live;

import android.os.Process;

//the thread record the audio data
class AudioRecordThread extends Thread {
    final LiveRecorderActivity recorder;

    AudioRecordThread(LiveRecorderActivity recorder) {
        super();
        this.recorder = recorder;
    }

    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // Each read fills half the buffer size; for example, an audioBufferSize of 4096 gives
        // 2048-byte reads.
        int readSize = this.recorder.audioBufferSize / 2;
        byte[] readData = new byte[readSize];
        this.recorder.audioRecord.startRecording();
        while (this.recorder.recording) {
            // Reading stops when paused, when audioRecord is gone, or when read returns 0 or a
            // negative error code; the outer loop then re-checks the flags.
            while (!this.recorder.pausing && this.recorder.audioRecord != null
                    && this.recorder.audioRecord.read(readData, 0, readData.length) > 0) {
                if (this.recorder.audioCapturer != null) {
                    this.recorder.audioCapturer.encode(readData);
                }
            }

            if (this.recorder.pausing) {
                this.recorder.frameLock.lock();

                try {
                    // Woken by a signal on frameCondition; if pausing is still set on wake-up, the
                    // outer loop simply leads back here.
                    this.recorder.frameCondition.await();
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }

                this.recorder.frameLock.unlock();
            }
        }

        if (this.recorder.audioCapturer != null) {
            this.recorder.audioCapturer.stop();
        }

        // Cleared before the marker is queued, so when AudioQueueThread takes the marker its loop
        // condition already sees timerEnabled as false.
        this.recorder.timerEnabled = false;
        this.recorder.audioDataQueue.offer(new AudioPacket(this.recorder, -1, new byte[0]));
        if (this.recorder.audioCapturer != null) {
            this.recorder.audioCapturer.release();
            this.recorder.audioCapturer = null;
        }
    }
}
