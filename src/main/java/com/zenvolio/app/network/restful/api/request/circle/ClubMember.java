/*
 * Describes one member entry in a club reply as read by Gson: the time the member was added, an
 * int club role code, and a nested UserRole object under the key role.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.google.gson.annotations.SerializedName;

public class ClubMember {

    @SerializedName("add_time")
    private long addTime;
    @SerializedName("club_role")
    private int clubRole;
    /**
     * Parsed with UserRole's own field mapping. If the key is absent from the JSON this stays
     * null, so callers of getRole must check for null.
     */
    @SerializedName("role")
    private UserRole role;

    public long getAddTime() {
        return addTime;
    }

    public int getClubRole() {
        return clubRole;
    }

    public UserRole getRole() {
        return role;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setClubRole(int clubRole) {
        this.clubRole = clubRole;
    }

    public void setRole(UserRole role) {
        this.role = role;
    }

}
