/*
 * Plain holder for one picker cell: type 0 for a video, 1 for the record cell. It also holds the
 * path, the duration in seconds and the size in bytes, which queryVideos caps at
 * Integer.MAX_VALUE.
 */
package com.zenvolio.app.module.base.video.videopicker;

public class VideoItem {
    private int type;
    private String path;
    private int duration;
    private int size;

    public String getPath() {
        return path;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getDuration() {
        return duration;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getSize() {
        return this.size;
    }
}
