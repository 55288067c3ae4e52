package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parsed from the same "avatars" and "roles_list" keys as RolesV2CreateResponse. Either list is
 * null when its key is missing.
 */
public class RolesV2CreateSimpleResponse extends AbstractResponse {

    @SerializedName("avatars")
    private List<Avatar> avatars;

    @SerializedName("roles_list")
    private List<UserRole> rolesList;

    public List<Avatar> getAvatars() {
        return avatars;
    }

    public List<UserRole> getRolesList() {
        return rolesList;
    }

    public void setAvatars(List<Avatar> avatars) {
        this.avatars = avatars;
    }

    public void setRolesList(List<UserRole> rolesList) {
        this.rolesList = rolesList;
    }

}
