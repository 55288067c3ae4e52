/*
 * Carries the reply for a role scan: Gson fills roleScanInfo from the camelCase key roleScanInfo,
 * and it stays null when that key is missing.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class UsersRoleScanIdResponse extends AbstractResponse {

    public RoleScanInfo getRoleScanInfo() {
        return roleScanInfo;
    }

    public void setRoleScanInfo(RoleScanInfo roleScanInfo) {
        this.roleScanInfo = roleScanInfo;
    }

    @SerializedName("roleScanInfo")
    private RoleScanInfo roleScanInfo;
}
