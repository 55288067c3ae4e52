/*
 * Parsed reply to the follow request; Gson sets isFriend from the "isFriend" key and leaves it
 * false if the key is absent.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class FriendshipsCreateResponse extends AbstractResponse {

    @SerializedName("isFriend")
    private boolean isFriend;

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }
}
