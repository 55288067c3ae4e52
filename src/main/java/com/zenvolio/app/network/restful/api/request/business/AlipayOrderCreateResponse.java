package com.zenvolio.app.network.restful.api.request.business;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The signed Alipay order string to pay with.
 */
public class AlipayOrderCreateResponse extends AbstractResponse {
    @SerializedName("ret")
    private String ret;

    public String getRet() {
        return ret;
    }
}
