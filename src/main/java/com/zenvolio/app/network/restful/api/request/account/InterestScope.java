/*
 * Holds one scope entry of an interest. Gson fills iid, scope and scopeLevel, the last from the
 * snake_case key "scope_level".
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

public class InterestScope {

    @SerializedName("iid")
    private long iid;
    @SerializedName("scope")
    private String scope;
    /**
     * Here the JSON key differs from the field name, so renaming the field is safe only while this
     * annotation keeps its value.
     */
    @SerializedName("scope_level")
    private int scopeLevel;

    public long getIid() {
        return iid;
    }

    public String getScope() {
        return scope;
    }

    public int getScopeLevel() {
        return scopeLevel;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setScopeLevel(int scopeLevel) {
        this.scopeLevel = scopeLevel;
    }
}
