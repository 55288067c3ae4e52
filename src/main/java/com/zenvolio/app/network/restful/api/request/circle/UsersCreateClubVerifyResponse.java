/*
 * Gson-mapped reply of the club-creation verify call, carrying a boolean flag and a UserRole.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.google.gson.annotations.SerializedName;

public class UsersCreateClubVerifyResponse extends AbstractResponse {

    /**
     * Primitive boolean, so an absent flag key parses as false.
     */
    @SerializedName("flag")
    private boolean flag;

    /**
     * Stays null when the role key is absent.
     */
    @SerializedName("role")
    private UserRole role;

    public UserRole getRole() {
        return role;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setRole(UserRole role) {
        this.role = role;
    }
}
