/*
 * Drains audioDataQueue on a background thread, hands each non-empty packet to the recorder, and
 * after the loop queues the last audio part file on audioPartQueue. isStopping is true for the
 * whole run, and PartUploadThread keeps waiting for matching audio parts while it is. The loop
 * ends on an interrupt, which also sets writeError, or once timerEnabled is false and the queue is
 * empty. AudioRecordThread clears timerEnabled and then enqueues an empty packet, so a take() that
 * is blocked wakes up.
 */
package com.zenvolio.app.module.base.video.live;

import android.os.Process;

import com.zenvolio.app.util.EventStats;

import java.io.File;

//the thread read the audio data from the audioDataQueue and write it to files
class AudioQueueThread extends Thread {
    final LiveRecorderActivity recorder;

    AudioQueueThread(LiveRecorderActivity recorder) {
        super();
        this.recorder = recorder;
    }

    public void run() {
        // 10 is Android's background thread priority level.
        Process.setThreadPriority(10);
        this.recorder.isStopping = true;

        do {
            try {
                AudioPacket audioPacket = (AudioPacket) this.recorder.audioDataQueue.take();
                // Empty packets, such as the end marker, are only logged.
                if (audioPacket.getData().length != 0) {
                    this.recorder.onAudioDataReceived(audioPacket);
                } else {
                    EventStats.trackEvent("LiveRecorderActivity", "audioDataQueue take() data content length == 0");
                }
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
                this.recorder.writeError = true;
                EventStats.trackEvent("LiveRecorderActivity", "audioDataQueue take() InterruptedException");
                break;
            }
        } while (!this.recorder.writeError && (this.recorder.timerEnabled || this.recorder.audioDataQueue.size() != 0));

        // The current part is closed before its size is checked, so the length read below covers
        // all written data; a missing or zero-length file is logged and not queued.
        this.recorder.closeAudioPart();
        String lastAudioPartPath = this.recorder.audioPartPath(this.recorder.audioPartIndex);
        File lastAudioFile = new File(lastAudioPartPath);
        if (lastAudioFile.exists()) {
            if (lastAudioFile.length() > 0L) {
                this.recorder.audioPartQueue.offer(new AudioPart(this.recorder, this.recorder.audioPartIndex, lastAudioPartPath));
                EventStats.trackEvent("LiveRecorderActivity", "audioPartsQueue offer last " + lastAudioPartPath);
            } else {
                EventStats.trackEvent("LiveRecorderActivity", "last audio part length == 0 " + lastAudioPartPath);
            }
        } else {
            EventStats.trackEvent("LiveRecorderActivity", "last audio part not exists " + lastAudioPartPath);
        }

        // Cleared last, after the final part is queued, so PartUploadThread stops waiting for
        // audio only once nothing more can arrive.
        this.recorder.isStopping = false;
    }
}
