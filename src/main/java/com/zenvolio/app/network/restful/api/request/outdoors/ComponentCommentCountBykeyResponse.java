/*
 * Gson reads the count from the reply's "data" key into a boxed Integer.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The number of comments on one item.
 */
public class ComponentCommentCountBykeyResponse extends AbstractResponse {
    /**
     * Boxed, so a missing "data" gives null rather than 0; unboxing it into an int would throw.
     */
    @SerializedName("data")
    private Integer data;

    public Integer getData() {
        return data;
    }
}
