/*
 * Holds the data for one entry in a feed detail view: an int view type and, optionally, a comment,
 * an image path with its width and height, the user roles that liked it, and text. Nothing here
 * ties viewType to which fields are filled. Unset object fields stay null and unset ints stay 0.
 */
package com.zenvolio.app.module.base.feed.bean;

import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.zenvolio.app.network.restful.api.request.feed.FeedComment;

import java.util.List;

public class FeedDetail {

    private int viewType;
    private FeedComment feedComment;
    private String imagePath;
    private int imageWidth;
    private int imageHeight;
    /**
     * The list is stored by reference, so later changes the caller makes to it show through
     * getLiker.
     */
    private List<UserRole> liker;
    private String text;

    public FeedComment getFeedComment() {
        return feedComment;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public List<UserRole> getLiker() {
        return liker;
    }

    public String getText() {
        return text;
    }

    public int getViewType() {
        return viewType;
    }

    public void setFeedComment(FeedComment feedComment) {
        this.feedComment = feedComment;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setLiker(List<UserRole> liker) {
        this.liker = liker;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
