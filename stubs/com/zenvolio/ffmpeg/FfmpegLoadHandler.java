package com.zenvolio.ffmpeg;

/**
 * Stand-in for the maker's ffmpeg wrapper (com.zenvolio.ffmpeg): the live recorder's name for an
 * FfmpegListener.
 */
public class FfmpegLoadHandler extends FfmpegListener {
}
