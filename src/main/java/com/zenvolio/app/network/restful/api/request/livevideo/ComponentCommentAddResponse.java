package com.zenvolio.app.network.restful.api.request.livevideo;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The id and time the server gave a new comment.
 */
public class ComponentCommentAddResponse extends AbstractResponse {
    @SerializedName("id")
    private long id;
    @SerializedName("timestamp")
    private long timestamp;

    public long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
