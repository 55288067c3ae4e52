/*
 * Gson fills ret from the answer's "ret" key as a string; it is null when that key is missing.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The id of the order just created.
 */
public class OrderCreateResponse extends AbstractResponse {
    @SerializedName("ret")
    private String ret;

    public String getRet() {
        return ret;
    }
}
