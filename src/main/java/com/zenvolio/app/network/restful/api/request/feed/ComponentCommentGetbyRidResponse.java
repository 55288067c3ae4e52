/*
 * Reply to the get-by-rid comment query: Gson fills the "comments" array into a list of Comment
 * objects and reads "num" separately from that list.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComponentCommentGetbyRidResponse extends AbstractResponse {
    /**
     * 评论集合
     */
    @SerializedName("comments")
    private List<Comment> comments;

    /**
     * 评论数量
     */
    @SerializedName("num")
    private int num;

    /**
     * Null when the JSON has no "comments" key, since Gson leaves unmatched fields unset. The
     * "num" value comes from the server and is not derived from this list's size.
     */
    public List<Comment> getComments() {
        return comments;
    }

    public int getNum() {
        return num;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
