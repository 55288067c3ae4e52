package com.zenvolio.app.network.restful.api.request.homepage;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The number of the user's orders that wait for an action.
 */
public class GetOrderNumResponse extends AbstractResponse {
    @SerializedName("ret")
    private int ret;

    public int getRet() {
        return ret;
    }
}
