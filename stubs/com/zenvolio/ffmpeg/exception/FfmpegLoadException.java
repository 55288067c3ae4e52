package com.zenvolio.ffmpeg.exception;

/**
 * Stand-in for the maker's ffmpeg wrapper (com.zenvolio.ffmpeg): there is no ffmpeg program to
 * start, see Ffmpeg.loadBinary.
 */
public class FfmpegLoadException extends FfmpegException {

    public FfmpegLoadException(String message) {
        super(message);
    }
}
