/*
 * Reply carrying one club together with its feeds, the ids of its members and full member entries.
 * Gson parses each from the keys club, feeds, member_ids and members.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.feed.Feed;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClubsProfileResponse extends AbstractResponse {

    @SerializedName("club")
    private Club club;
    @SerializedName("feeds")
    private List<Feed> feeds;
    /**
     * The id list and the member list come from separate keys, and nothing here checks that they
     * agree in size or order. Any list absent from the JSON stays null.
     */
    @SerializedName("member_ids")
    private List<Long> memberIds;
    @SerializedName("members")
    private List<ClubMember> members;

    public Club getClub() {
        return club;
    }

    public List<Feed> getFeeds() {
        return feeds;
    }

    public List<Long> getMemberIds() {
        return memberIds;
    }

    public List<ClubMember> getMembers() {
        return members;
    }

    public void setClub(Club club) {
        this.club = club;
    }

    public void setFeeds(List<Feed> feeds) {
        this.feeds = feeds;
    }

    public void setMemberIds(List<Long> memberIds) {
        this.memberIds = memberIds;
    }

    public void setMembers(List<ClubMember> members) {
        this.members = members;
    }
}
