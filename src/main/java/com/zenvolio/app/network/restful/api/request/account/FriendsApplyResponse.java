/*
 * Holds the parsed answer to the friend-apply request. Gson fills roleFriend and isFriend from the
 * JSON keys named in the annotations, and isFriend stays false when its key is absent.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

/**
 * 添加好友
 * 
 */
public class FriendsApplyResponse extends AbstractResponse {

   @SerializedName("roleFriend")
    private RoleFriend roleFriend;

   @SerializedName("isFriend")
    private boolean isFriend;
    
    public RoleFriend getRoleFriend() {
        return roleFriend;
    }

    public boolean isFriend() {
        return isFriend;
    }


    public void setFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }


    public void setRoleFriend(RoleFriend roleFriend) {
        this.roleFriend = roleFriend;
    }
}
