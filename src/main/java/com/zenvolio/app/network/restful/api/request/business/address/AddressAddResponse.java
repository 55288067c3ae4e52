package com.zenvolio.app.network.restful.api.request.business.address;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The id of the address added or updated.
 */
public class AddressAddResponse extends AbstractResponse {
    @SerializedName("ret")
    private String ret;

    public String getRet() {
        return ret;
    }
}
