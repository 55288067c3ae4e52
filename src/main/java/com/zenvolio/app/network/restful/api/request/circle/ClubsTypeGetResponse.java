package com.zenvolio.app.network.restful.api.request.circle;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

/**
 * A circle's join permission: 1 joins without verification, 2 needs verification, 3 lets no one
 * join.
 */
public class ClubsTypeGetResponse extends AbstractResponse {
    @SerializedName("data")
    private int data;

    public int getData() {
        return data;
    }
}
