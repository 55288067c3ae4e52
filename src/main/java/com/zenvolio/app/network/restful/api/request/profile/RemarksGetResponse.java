/*
 * Gson fills remarks from the reply's "remarks" array as Remark objects; getRemarks returns null
 * when the key is missing.
 */
package com.zenvolio.app.network.restful.api.request.profile;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * Every remark the user has written.
 */
public class RemarksGetResponse extends AbstractResponse {
    @SerializedName("remarks")
    private List<Remark> remarks;

    public List<Remark> getRemarks() {
        return remarks;
    }
}
