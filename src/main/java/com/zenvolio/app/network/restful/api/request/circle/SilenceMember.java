/*
 * One entry of a Gson-parsed list that holds a member's rid, club role, user role and four time
 * values. Each is bound by @SerializedName to a snake_case JSON key, so renaming a Java field is
 * harmless but changing a key string breaks parsing.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.google.gson.annotations.SerializedName;

public class SilenceMember {

    /**
     * Primitive int, so a missing club_role reads as 0 and cannot be told apart from an explicit
     * 0.
     */
    @SerializedName("club_role")
    private int clubRole;
    /**
     * The units of these times are not defined here; all four are long and stay 0 when their keys
     * are absent.
     */
    @SerializedName("open_time")
    private long openTime;
    @SerializedName("remain_time")
    private long remainTime;
    @SerializedName("rid")
    private long rid;
    @SerializedName("role")
    private UserRole role;
    @SerializedName("validity_time")
    private long validityTime;
    @SerializedName("wait_time")
    private long waitTime;

    public int getClubRole() {
        return clubRole;
    }

    public long getOpenTime() {
        return openTime;
    }

    public long getRemainTime() {
        return remainTime;
    }

    public long getRid() {
        return rid;
    }

    public UserRole getRole() {
        return role;
    }

    public long getValidityTime() {
        return validityTime;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public void setClubRole(int clubRole) {
        this.clubRole = clubRole;
    }

    public void setOpenTime(long open_time) {
        this.openTime = open_time;
    }

    public void setRemainTime(long remain_time) {
        this.remainTime = remain_time;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setRole(UserRole role) {
        this.role = role;
    }

    public void setValidityTime(long validity_time) {
        this.validityTime = validity_time;
    }

    public void setWaitTime(long wait_time) {
        this.waitTime = wait_time;
    }
}
