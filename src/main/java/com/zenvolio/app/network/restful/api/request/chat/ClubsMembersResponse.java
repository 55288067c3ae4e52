/*
 * Gson fills members from the reply's "members" array as ClubMember objects from the circle
 * package; the list is null when the key is absent, so check before iterating.
 */
package com.zenvolio.app.network.restful.api.request.chat;

import com.google.gson.annotations.SerializedName;
import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.circle.ClubMember;

import java.util.List;

/**
 * One page of a club's members.
 */
public class ClubsMembersResponse extends AbstractResponse {
    @SerializedName("members")
    private List<ClubMember> members;

    public List<ClubMember> getMembers() {
        return members;
    }
}
