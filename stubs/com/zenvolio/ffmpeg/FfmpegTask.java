package com.zenvolio.ffmpeg;

/**
 * Stand-in for the maker's ffmpeg wrapper (com.zenvolio.ffmpeg): what one command reports, see
 * Ffmpeg.execute. Every hook does nothing unless overridden.
 */
public class FfmpegTask {

    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onOutput(String output) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
