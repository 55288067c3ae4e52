package com.zenvolio.app.network.restful.api.request.feed;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * One page of a feed timeline, newest first.
 */
public class FeedsTimelineResponse extends AbstractResponse {
    @SerializedName("feeds")
    private List<Feed> feeds;

    public List<Feed> getFeeds() {
        return feeds;
    }
}
