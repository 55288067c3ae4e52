/*
 * Holds the body of a login reply that Gson fills from JSON, with each field bound to its wire key
 * by @SerializedName, so Java names can differ from keys, as with access_token and last_used_role.
 * Next to the inherited AbstractResponse state it carries the token, uid, iid, iname, login name,
 * avatars and a list of UserRole entries, each behind a plain getter and setter.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RegisterV2LoginResponse extends AbstractResponse {

    /**
     * A key missing from the JSON leaves a reference field such as accessToken, avatars or roles
     * null, so readers check for null before use.
     */
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("avatars")
    private List<Avatar> avatars;

    /**
     * Primitive int and long fields fall back to 0 when their key is missing, so 0 cannot be told
     * apart from an absent value.
     */
    @SerializedName("discoverType")
    private int discoverType;

    @SerializedName("iid")
    private long iid;

    @SerializedName("iname")
    private String iname;

    /**
     * lastUsedRole is a long like uid and iid; nothing here checks that it matches anything in
     * roles.
     */
    @SerializedName("last_used_role")
    private long lastUsedRole;

    @SerializedName("loginName")
    private String loginName;

    @SerializedName("roles")
    private List<UserRole> roles;

    @SerializedName("uid")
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
