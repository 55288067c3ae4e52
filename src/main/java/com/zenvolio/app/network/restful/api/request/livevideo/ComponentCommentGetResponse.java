/*
 * Holds the fetched comments as a list of Comment plus a num count, mapped from JSON by Gson.
 */
package com.zenvolio.app.network.restful.api.request.livevideo;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.feed.Comment;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComponentCommentGetResponse extends AbstractResponse{

    /**
     * SerializedName fixes the JSON key, so renaming the field still reads "comments".
     */
    @SerializedName("comments")
    private List<Comment> comments;
    /**
     * A boxed Integer, so num stays null rather than 0 when the key is missing.
     */
    @SerializedName("num")
    private Integer num;

    public List<Comment> getComments() {
        return this.comments;
    }

    public Integer getNum() {
        return this.num;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setNum(Integer num) {
        this.num = num;
    }
}
