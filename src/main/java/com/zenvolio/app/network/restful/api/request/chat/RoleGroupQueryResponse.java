/*
 * Gson reads the reply's "groups" array into RoleGroup objects from this package; getGroups
 * returns null when the key is missing.
 */
package com.zenvolio.app.network.restful.api.request.chat;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;

import java.util.List;

/**
 * The group chats of a role.
 */
public class RoleGroupQueryResponse extends AbstractResponse {
    @SerializedName("groups")
    private List<RoleGroup> groups;

    public List<RoleGroup> getGroups() {
        return groups;
    }
}
