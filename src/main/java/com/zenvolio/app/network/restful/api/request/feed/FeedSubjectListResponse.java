/*
 * Gson reads the "data" array of subject names as plain strings, in server order; getData returns
 * null when the key is absent.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * The subjects (topics) feeds are posted under.
 */
public class FeedSubjectListResponse extends AbstractResponse {
    @SerializedName("data")
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
