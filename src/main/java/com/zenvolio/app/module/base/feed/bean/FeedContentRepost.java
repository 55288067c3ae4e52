package com.zenvolio.app.module.base.feed.bean;

import com.zenvolio.app.network.restful.api.request.feed.Feed;

/**
 * Content of a repost (feed type 5): the reposter's own text and the feed it forwards.
 */
public class FeedContentRepost {
    private Feed feed;
    private String text;

    public Feed getFeed() {
        return this.feed;
    }

    public String getText() {
        return this.text;
    }

    public void setFeed(Feed feed) {
        this.feed = feed;
    }

    public void setText(String text) {
        this.text = text;
    }
}
