package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

public class RoleFriend {

    /**
     * addTime is a raw long; this class fixes no unit for it.
     */
    @SerializedName("add_time")
    private long addTime;

    @SerializedName("role")
    private UserRole role;

    @SerializedName("source")
    private int source;

    public long getAddTime() {
        return addTime;
    }

    public UserRole getRole() {
        return role;
    }

    public int getSource() {
        return source;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setRole(UserRole role) {
        this.role = role;
    }

    public void setSource(int source) {
        this.source = source;
    }

}
