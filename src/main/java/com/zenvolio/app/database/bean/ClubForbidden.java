/*
 * Holds one club's mute state for one of the user's roles as plain fields. The class only stores
 * and returns values and computes nothing from them.
 */
package com.zenvolio.app.database.bean;

/**
 * The mute state of one club for one own role: a single mute for a period from a start time, and
 * the mute of all members.
 */
public class ClubForbidden {
    private Long id;
    private long clubId;
    private long myRoleId;
    /**
     * The two flags are independent: both, either or neither may be true, and setting one does not
     * clear the other.
     */
    private boolean isSingleForbidden;
    private boolean isAllForbidden;
    /**
     * Period and start time are separate longs, and no method here adds them. Any check of whether
     * a single mute has ended must combine them in the caller, using matching units.
     */
    private long forbiddenPeriod;
    private long forbiddenStartTime;

    public ClubForbidden() {
    }

    /**
     * clubId, myRoleId, forbiddenPeriod and forbiddenStartTime are all long. The last two are
     * adjacent, so passing them swapped compiles and stores the wrong values.
     */
    public ClubForbidden(Long id, long clubId, long myRoleId, boolean isSingleForbidden, boolean isAllForbidden, long forbiddenPeriod, long forbiddenStartTime) {
        this.id = id;
        this.clubId = clubId;
        this.myRoleId = myRoleId;
        this.isSingleForbidden = isSingleForbidden;
        this.isAllForbidden = isAllForbidden;
        this.forbiddenPeriod = forbiddenPeriod;
        this.forbiddenStartTime = forbiddenStartTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getClubId() {
        return clubId;
    }

    public void setClubId(long clubId) {
        this.clubId = clubId;
    }

    public long getMyRoleId() {
        return myRoleId;
    }

    public void setMyRoleId(long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public boolean getIsSingleForbidden() {
        return isSingleForbidden;
    }

    public void setIsSingleForbidden(boolean isSingleForbidden) {
        this.isSingleForbidden = isSingleForbidden;
    }

    public boolean getIsAllForbidden() {
        return isAllForbidden;
    }

    public void setIsAllForbidden(boolean isAllForbidden) {
        this.isAllForbidden = isAllForbidden;
    }

    public long getForbiddenPeriod() {
        return forbiddenPeriod;
    }

    public void setForbiddenPeriod(long forbiddenPeriod) {
        this.forbiddenPeriod = forbiddenPeriod;
    }

    public long getForbiddenStartTime() {
        return forbiddenStartTime;
    }

    public void setForbiddenStartTime(long forbiddenStartTime) {
        this.forbiddenStartTime = forbiddenStartTime;
    }
}
