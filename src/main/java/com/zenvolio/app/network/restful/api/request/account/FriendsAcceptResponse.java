/*
 * The reply to the friends accept call: a RoleFriend record and an isFriend flag, on top of the
 * common fields.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class FriendsAcceptResponse extends AbstractResponse {

    @SerializedName("roleFriend")
    private RoleFriend roleFriend;
    @SerializedName("isFriend")
    private boolean isFriend;

    public RoleFriend getRoleFriend() {
        return roleFriend;
    }

    /**
     * Returns false when the isFriend key is missing, and roleFriend is then null if its key is
     * also absent.
     */
    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setRoleFriend(RoleFriend roleFriend) {
        this.roleFriend = roleFriend;
    }
}
