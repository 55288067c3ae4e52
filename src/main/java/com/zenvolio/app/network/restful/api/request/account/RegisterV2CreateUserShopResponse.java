/*
 * Gson model for the shop-user registration reply. It holds an access token, avatar and role
 * lists, login name, uid, iid, a discoverType code and the last used role. The keys match those of
 * the guest and third-party login replies, so the same fields can be read from any of them.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 创建店铺用户
 * /v1/registerV2/create_user/shop
 */
public class RegisterV2CreateUserShopResponse extends AbstractResponse {

    /**
     * Snake_case keys (access_token, last_used_role) sit beside camelCase ones (loginName,
     * discoverType). Each must match the server exactly, or Gson skips the field.
     */
    @SerializedName(value = "access_token")
    private String accessToken;
    @SerializedName(value = "avatars")
    private List<Avatar> avatars;
    @SerializedName(value = "discoverType")
    private int discoverType;
    @SerializedName(value = "iid")
    private long iid;
    @SerializedName(value = "iname")
    private String iname;
    /**
     * A primitive long, so a missing or null last_used_role reads as 0 here, whereas
     * RegisterV2CreateUserOfThreeResponse keeps it as a nullable Long.
     */
    @SerializedName(value = "last_used_role")
    private long lastUsedRole;
    @SerializedName(value = "loginName")
    private String loginName;
    /**
     * The avatars and roles lists are null, not empty, when their keys are absent, so callers must
     * check before iterating.
     */
    @SerializedName(value = "roles")
    private List<UserRole> roles;
    @SerializedName(value = "uid")
    private long uid;

    public String getAccessToken() {
        return accessToken;
    }

    public List<Avatar> getAvatars() {
        return avatars;
    }

    public int getDiscoverType() {
        return discoverType;
    }

    public long getIid() {
        return iid;
    }

    public String getIname() {
        return iname;
    }

    public long getLastUsedRole() {
        return lastUsedRole;
    }

    public String getLoginName() {
        return loginName;
    }

    public List<UserRole> getRoles() {
        return roles;
    }

    public long getUid() {
        return uid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAvatars(List<Avatar> avatars) {
        this.avatars = avatars;
    }

    public void setDiscoverType(int discoverType) {
        this.discoverType = discoverType;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setLastUsedRole(long lastUsedRole) {
        this.lastUsedRole = lastUsedRole;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setRoles(List<UserRole> roles) {
        this.roles = roles;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
