/*
 * Gson fills data from the answer's "data" array of UserRole; it stays null when that key is
 * missing.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * One page of people recommended to follow.
 */
public class RecommendUsersListResponse extends AbstractResponse {
    @SerializedName("data")
    private List<UserRole> data;

    public List<UserRole> getData() {
        return data;
    }
}
