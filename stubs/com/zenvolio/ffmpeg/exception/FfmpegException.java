package com.zenvolio.ffmpeg.exception;

/**
 * Stand-in for the maker's ffmpeg wrapper (com.zenvolio.ffmpeg): ffmpeg can't be used here.
 */
public class FfmpegException extends Exception {

    public FfmpegException(String message) {
        super(message);
    }
}
