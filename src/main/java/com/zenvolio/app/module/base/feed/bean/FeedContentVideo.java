/*
 * Plain mutable holder for a video feed item: accompanying text, a cover image, the video URL and
 * a duration stored as a long.
 */
package com.zenvolio.app.module.base.feed.bean;

public class FeedContentVideo {
    /**
     * The value is kept as given. This class fixes no unit, and the value is 0 until set.
     */
    private long duration;
    private String text;
    private String videoImage;
    private String videoUrl;

    public long getDuration() {
        return this.duration;
    }

    public String getText() {
        return this.text;
    }

    public String getVideoImage() {
        return this.videoImage;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
