/*
 * Gson turns the reply's "collects" array into Collect objects in the order sent; getCollects
 * gives null when the key is missing.
 */
package com.zenvolio.app.network.restful.api.request.collect;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * One page of the user's favourites, newest first.
 */
public class CollectGetResponse extends AbstractResponse {
    @SerializedName("collects")
    private List<Collect> collects;

    public List<Collect> getCollects() {
        return collects;
    }
}
