/*
 * Parsed follow-list reply; Gson reads the "follows" array into a list of RolesFollower, and the
 * list is null if the key is missing from the JSON.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendshipsFollowListResponse extends AbstractResponse {

   @SerializedName("follows")
    private List<RolesFollower> follows;

    public List<RolesFollower> getFollows() {
        return follows;
    }

    public void setFollows(List<RolesFollower> follows) {
        this.follows = follows;
    }
}
