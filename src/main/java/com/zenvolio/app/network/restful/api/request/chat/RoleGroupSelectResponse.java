/*
 * Holds the reply to the role group select request, where Gson reads the JSON "group" object into
 * a RoleGroup; group stays null if the key is absent.
 */
package com.zenvolio.app.network.restful.api.request.chat;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 选择角色分组返回体
 */

public class RoleGroupSelectResponse extends AbstractResponse {

    @SerializedName("group")
    private RoleGroup group;
    public RoleGroup getGroup() {
        return group;
    }

    public void setGroup(RoleGroup group) {
        this.group = group;
    }


}
