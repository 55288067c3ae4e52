package com.zenvolio.app.util;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

/**
 * Records one voice message from the microphone into an AMR file at the given path.
 */
public class AudioRecorder {

    private final String path;
    private MediaRecorder recorder;

    public AudioRecorder(String path) {
        this.path = path;
    }

    /** Starts recording; a recorder that cannot start leaves no recording and no error. */
    public void start() {
        File dir = new File(path).getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
        }
    }

    /** Ends the recording and keeps the file; a second call does nothing. */
    public void stop() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after start: nothing was recorded.
        }
        recorder.release();
        recorder = null;
    }

    /** The loudest level since the last call, 0 to 32767; 0 when not recording. */
    public double getVolume() {
        return recorder == null ? 0 : recorder.getMaxAmplitude();
    }
}
