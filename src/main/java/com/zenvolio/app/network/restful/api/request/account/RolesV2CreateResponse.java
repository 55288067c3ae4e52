package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RolesV2CreateResponse extends AbstractResponse {

    @SerializedName("avatars")
    private List<Avatar> avatars;

    /**
     * The Java name rolesList maps to the snake_case key roles_list.
     */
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
