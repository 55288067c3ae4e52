/*
 * Gson reads the reply's "ret" array as plain strings in server order; getRet gives null when the
 * key is absent.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * The items a distributor application asks for.
 */
public class ApplyInfoGetResponse extends AbstractResponse {
    @SerializedName("ret")
    private List<String> ret;

    public List<String> getRet() {
        return ret;
    }
}
