/*
 * Gson fills roles from the answer's "roles" array of UserRole; it is null, not empty, when that
 * key is missing.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * Roles whose nickname matches the search.
 */
public class RolesNicknameSearchResponse extends AbstractResponse {
    @SerializedName("roles")
    private List<UserRole> roles;

    public List<UserRole> getRoles() {
        return roles;
    }
}
