package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

public class RolesFollower {

    @SerializedName("add_time")
    private long addTime;

    /**
     * Gson reads the field directly, so the isBilateralFollow() getter and setBilateralFollow
     * setter do not change the JSON key; a missing key yields false.
     */
    @SerializedName("is_bilateral_follow")
    private boolean isBilateralFollow;

    @SerializedName("role")
    private UserRole role;

    public long getAddTime() {
        return addTime;
    }

    public UserRole getRole() {
        return role;
    }

    public boolean isBilateralFollow() {
        return isBilateralFollow;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setBilateralFollow(boolean bilateralFollow) {
        isBilateralFollow = bilateralFollow;
    }

    public void setRole(UserRole role) {
        this.role = role;
    }

}
