/*
 * Gson maps the reply's "feed" object onto a Feed; getFeed returns null when the reply has no
 * "feed".
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * One feed with its details.
 */
public class FeedsProfileResponse extends AbstractResponse {
    @SerializedName("feed")
    private Feed feed;

    public Feed getFeed() {
        return feed;
    }
}
