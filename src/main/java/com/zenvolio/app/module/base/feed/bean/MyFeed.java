/*
 * Extends the network Feed model with client-side data: one slot for each kind of content (ad,
 * card, image, news, repost, text, video), a flag for a locally created feed, a flag for a failed
 * send, a publish time and a view type. All members are plain field accessors. None of them checks
 * that only one content slot is filled or that viewType matches the filled slot. Unset slots stay
 * null, so a reader must null-check the slot it picks.
 */
package com.zenvolio.app.module.base.feed.bean;

import com.zenvolio.app.network.restful.api.request.feed.Feed;

public class MyFeed extends Feed {
    private FeedContentAd feedContentAd;
    private FeedContentCard feedContentCard;
    private FeedContentImage feedContentImage;
    private FeedContentNews feedContentNews;
    private FeedContentRepost feedContentRepost;
    private FeedContentText feedContentText;
    private FeedContentVideo feedContentVideo;
    /**
     * The local and sending-failure flags default to false and change only through their setters.
     */
    private boolean isLocalFeed;
    private boolean isSendingFailure;
    /**
     * A long stored as given; it is 0 until setPublishTime runs.
     */
    private long publishTime;
    /**
     * Starts at -100 rather than Java's default 0 and keeps that value until setViewType runs, so
     * getViewType returns -100 for a feed whose type was never assigned.
     */
    private int viewType = -100;

    public FeedContentAd getFeedContentAd() {
        return feedContentAd;
    }

    public FeedContentCard getFeedContentCard() {
        return feedContentCard;
    }

    public FeedContentImage getFeedContentImage() {
        return feedContentImage;
    }

    public FeedContentNews getFeedContentNews() {
        return feedContentNews;
    }

    public FeedContentRepost getFeedContentRepost() {
        return feedContentRepost;
    }

    public FeedContentText getFeedContentText() {
        return feedContentText;
    }

    public FeedContentVideo getFeedContentVideo() {
        return feedContentVideo;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public int getViewType() {
        return viewType;
    }

    public boolean isLocalFeed() {
        return isLocalFeed;
    }

    public boolean isSendingFailure() {
        return isSendingFailure;
    }

    public void setFeedContentAd(FeedContentAd feedContentAd) {
        this.feedContentAd = feedContentAd;
    }

    public void setFeedContentCard(FeedContentCard feedContentCard) {
        this.feedContentCard = feedContentCard;
    }

    public void setFeedContentImage(FeedContentImage feedContentImage) {
        this.feedContentImage = feedContentImage;
    }

    public void setFeedContentNews(FeedContentNews feedContentNews) {
        this.feedContentNews = feedContentNews;
    }

    public void setFeedContentRepost(FeedContentRepost feedContentRepost) {
        this.feedContentRepost = feedContentRepost;
    }

    public void setFeedContentText(FeedContentText feedContentText) {
        this.feedContentText = feedContentText;
    }

    public void setFeedContentVideo(FeedContentVideo feedContentVideo) {
        this.feedContentVideo = feedContentVideo;
    }

    public void setLocalFeed(boolean isLocalFeed) {
        this.isLocalFeed = isLocalFeed;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public void setSendingFailure(boolean isSendingFailure) {
        this.isSendingFailure = isSendingFailure;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
