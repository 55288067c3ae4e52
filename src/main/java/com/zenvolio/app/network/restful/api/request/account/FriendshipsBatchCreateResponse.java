/*
 * Carries only the isFriend flag, which Gson reads from the "isFriend" key; it stays false when
 * the key is missing.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class FriendshipsBatchCreateResponse extends AbstractResponse {

    @SerializedName("isFriend")
    private boolean isFriend;

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }
}
