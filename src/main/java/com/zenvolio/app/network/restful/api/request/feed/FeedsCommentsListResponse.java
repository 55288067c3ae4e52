/*
 * Holds one page of comments from the list request; Gson maps the JSON key comments to a list of
 * FeedComment and has_next to the hasNext flag.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 类描述:获取评论列表返回值
 */
public class FeedsCommentsListResponse extends AbstractResponse {

    public List<FeedComment> getComments() {
        return comments;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setComments(List<FeedComment> comments) {
        this.comments = comments;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /**
     * Stays null if the reply has no comments key, so callers should not assume the list is
     * non-null.
     */
    @SerializedName("comments")
    private List<FeedComment> comments;

    /**
     * This is a primitive, so a missing has_next reads as false.
     */
    @SerializedName("has_next")
    private boolean hasNext;


}
