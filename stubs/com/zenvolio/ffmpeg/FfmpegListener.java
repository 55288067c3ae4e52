package com.zenvolio.ffmpeg;

/**
 * Stand-in for the maker's ffmpeg wrapper (com.zenvolio.ffmpeg): hears whether the program could
 * be loaded, see Ffmpeg.loadBinary. Both hooks do nothing unless overridden.
 */
public class FfmpegListener {

    public void onSuccess() {
    }

    public void onFailure() {
    }
}
