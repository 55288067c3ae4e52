/*
 * Parsed followers reply; Gson fills the list from the "followers" JSON array of RolesFollower
 * entries, leaving it null when the key is absent.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FriendshipsFollowersListResponse extends AbstractResponse {

   @SerializedName("followers")
    private List<RolesFollower> followers;

    public List<RolesFollower> getFollowers() {
        return followers;
    }

    public void setFollowers(List<RolesFollower> followers) {
        this.followers = followers;
    }
}
