/*
 * Gson model for the registration reply: the token, login name, interest name, uid, iid and
 * discoverType code returned by the create_user call.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 用户注册
 * /v1/registerV2/create_user
 */
public class RegisterV2CreateUserResponse extends AbstractResponse {

    @SerializedName(value = "discoverType")
    private int discoverType;
    @SerializedName(value = "iid")
    private long iid;
    /**
     * Keys here are snake_case login_name and interest_name, plus plain token. The login replies
     * use loginName and access_token instead, so this model cannot stand in for those classes.
     */
    @SerializedName(value = "interest_name")
    private String interestName;
    @SerializedName(value = "login_name")
    private String loginName;
    @SerializedName(value = "token")
    private String token;
    /**
     * uid, iid and discoverType are primitives and read as 0 when their keys are missing, so a 0
     * may mean the server sent nothing.
     */
    @SerializedName(value = "uid")
    private long uid;

    public int getDiscoverType() {
        return discoverType;
    }

    public long getIid() {
        return iid;
    }

    public String getInterestName() {
        return interestName;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getToken() {
        return token;
    }

    public long getUid() {
        return uid;
    }

    public void setDiscoverType(int discoverType) {
        this.discoverType = discoverType;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
