/*
 * Plain mutable holder for a news feed item: the news title, digest, image and URL, some
 * accompanying text, and the id and name of the interest it came from. Each getter returns its
 * field exactly as set, so any of them is null until the matching setter runs.
 */
package com.zenvolio.app.module.base.feed.bean;

public class FeedContentNews {
    /**
     * The id and the name are set separately, and nothing keeps them consistent with each other.
     */
    private String fromInterestId;
    private String fromInterestName;
    private String newsDigest;
    private String newsImage;
    private String newsTitle;
    private String newsUrl;
    private String text;

    public String getFromInterestId() {
        return this.fromInterestId;
    }

    public String getFromInterestName() {
        return this.fromInterestName;
    }

    public String getNewsDigest() {
        return this.newsDigest;
    }

    public String getNewsImage() {
        return this.newsImage;
    }

    public String getNewsTitle() {
        return this.newsTitle;
    }

    public String getNewsUrl() {
        return this.newsUrl;
    }

    public String getText() {
        return this.text;
    }

    public void setFromInterestId(String fromInterestId) {
        this.fromInterestId = fromInterestId;
    }

    public void setFromInterestName(String fromInterestName) {
        this.fromInterestName = fromInterestName;
    }

    public void setNewsDigest(String newsDigest) {
        this.newsDigest = newsDigest;
    }

    public void setNewsImage(String newsImage) {
        this.newsImage = newsImage;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    public void setText(String text) {
        this.text = text;
    }
}
