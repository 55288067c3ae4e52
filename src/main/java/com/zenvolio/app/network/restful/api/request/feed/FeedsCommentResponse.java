/*
 * Holds the reply to a comment-creation request: Gson fills commentId from the JSON key comment_id
 * and count from count.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 类描述:创建评论信息返回值
 */
public class FeedsCommentResponse extends AbstractResponse {

    public long getCommentId() {
        return commentId;
    }

    public int getCount() {
        return count;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * This is a primitive, so a reply without comment_id leaves it at 0 rather than null.
     */
    @SerializedName("comment_id")
    private long commentId;

    @SerializedName("count")
    private int count;


}
