/*
 * Gson model for a login reply carrying an access token, avatar and role lists, the login name,
 * uid and iid numbers, a discoverType code and the last used role. Its JSON keys match those of
 * RegisterV2CreateUserShopResponse and RegisterV2LoginGuestResponse. The one difference is that
 * lastUsedRole is a boxed Long here.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 第三方快捷登录
 */
public class RegisterV2CreateUserOfThreeResponse extends AbstractResponse {

    /**
     * Keys mix snake_case (access_token, last_used_role) and camelCase (loginName, discoverType).
     * A mismatch leaves the field null or 0 instead of failing.
     */
    @SerializedName(value = "access_token")
    private String accessToken;
    @SerializedName(value="avatars")
    private List<Avatar> avatars;
    @SerializedName(value="discoverType")
    private int discoverType;
    @SerializedName(value="iid")
    private long iid;
    @SerializedName(value="iname")
    private String iname;
    /**
     * Boxed Long, so an absent or null last_used_role stays null, where the shop and guest replies
     * read it as 0. Unboxing the getter's result into a long throws a NullPointerException in that
     * case.
     */
    @SerializedName(value="last_used_role")
    private Long lastUsedRole;
    @SerializedName(value="loginName")
    private String loginName;
    @SerializedName(value="roles")
    private List<UserRole> roles;
    @SerializedName(value="uid")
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

    public Long getLastUsedRole() {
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

    public void setLastUsedRole(Long lastUsedRole) {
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
