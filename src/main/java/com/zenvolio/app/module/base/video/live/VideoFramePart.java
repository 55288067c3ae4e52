package com.zenvolio.app.module.base.video.live;

/**
 * A finished video part file of raw frames, about 3 seconds long. Its index pairs it with the audio
 * part of the same index.
 */
class VideoFramePart {
    final LiveRecorderActivity recorder;
    private int index;
    private String path;
    /** Milliseconds the part covers. */
    private int duration;
    private int frameCount;

    public VideoFramePart(LiveRecorderActivity recorder, int index, String path, int duration, int frameCount) {
        super();
        this.recorder = recorder;
        this.index = index;
        this.path = path;
        this.duration = duration;
        this.frameCount = frameCount;
    }

    public int getIndex() {
        return this.index;
    }

    public String getPath() {
        return this.path;
    }

    public int getDuration() {
        return this.duration;
    }

    public int getFrameCount() {
        return this.frameCount;
    }
}
