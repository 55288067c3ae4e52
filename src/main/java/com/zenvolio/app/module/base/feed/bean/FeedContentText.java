package com.zenvolio.app.module.base.feed.bean;

/**
 * Text content of a feed (feed type 1), kept as JSON in the feed's content.
 */
public class FeedContentText {
    private String text;

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
