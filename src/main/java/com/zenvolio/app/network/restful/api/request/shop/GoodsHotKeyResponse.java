/*
 * Gson maps the reply's "ret" array of hot words to strings, in the order sent; null when missing.
 */
package com.zenvolio.app.network.restful.api.request.shop;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * The hot search words of the shop.
 */
public class GoodsHotKeyResponse extends AbstractResponse {
    @SerializedName("ret")
    private List<String> ret;

    public List<String> getRet() {
        return ret;
    }
}
