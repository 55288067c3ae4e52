/*
 * A Gson-mapped account record with id, login name, account type and uid. It is Serializable, so
 * Java serialization can write it.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Account implements Serializable {

    /**
     * id and uid come from separate JSON keys. A key missing from the JSON leaves its long at 0.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("loginName")
    private String loginName;
    @SerializedName("accountType")
    private String accountType;
    @SerializedName("uid")
    private long uid;

    public String getAccountType() {
        return accountType;
    }

    public long getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public long getUid() {
        return uid;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

}
