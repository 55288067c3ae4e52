/*
 * Gson copies the reply's "ret" value into a String, which is null when the key is missing.
 */
package com.zenvolio.app.network.restful.api.request.business;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * The cart item's quantity after the update.
 */
public class ShoppingCartUpdateResponse extends AbstractResponse {
    /**
     * Kept as a String, so a caller that needs the quantity as a number must parse it.
     */
    @SerializedName("ret")
    private String ret;

    public String getRet() {
        return ret;
    }
}
