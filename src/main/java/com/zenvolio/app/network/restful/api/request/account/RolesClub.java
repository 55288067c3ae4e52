package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.network.restful.api.request.circle.Club;
import com.google.gson.annotations.SerializedName;

public class RolesClub {

    @SerializedName("add_time")
    private long addTime;

    @SerializedName("club")
    private Club club;

    /**
     * clubRole defaults to 0 when its key is missing, and this class gives no meaning to its
     * values.
     */
    @SerializedName("club_role")
    private int clubRole;

    public long getAddTime() {
        return addTime;
    }

    public Club getClub() {
        return club;
    }

    public int getClubRole() {
        return clubRole;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setClub(Club club) {
        this.club = club;
    }

    public void setClubRole(int clubRole) {
        this.clubRole = clubRole;
    }

}
