/*
 * Holds the text and image list of an image feed item; the array is stored and returned as the
 * same reference, with no copy.
 */
package com.zenvolio.app.module.base.feed.bean;

public class FeedContentImage {
    private String[] images;
    private String text;

    public String[] getImages() {
        return this.images;
    }

    public String getText() {
        return this.text;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setText(String text) {
        this.text = text;
    }
}
