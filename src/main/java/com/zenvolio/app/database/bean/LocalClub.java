/*
 * Holds one membership row: a nullable autoID, the club id, the role id, the club's display
 * fields, a member count and an int for the role's place in the club. Every method stores or
 * returns one field; none checks ids or counts.
 */
package com.zenvolio.app.database.bean;

/**
 * A club (circle) that own role roleid belongs to; id is the club id, so a club joined by two roles
 * has two rows.
 */
public class LocalClub {
    /**
     * autoID is boxed and nullable, while id and roleid are primitive longs that read 0 when
     * unset.
     */
    private Long autoID;
    private long id;
    private long roleid;
    private String clubName;
    private String clubDesc;
    private String imgPath;
    private String loc;
    /**
     * memberNum is a primitive int; getMemberNum boxes it into an Integer, so the getter never
     * returns null, and a caller assigning the result to an int unboxes it again.
     */
    private int memberNum;
    /**
     * An int code whose meanings are not set in this class; any int is accepted.
     */
    private int useRoleClubRole;

    public LocalClub() {
    }

    /**
     * Nine arguments in field order; id and roleid are adjacent longs, and clubName, clubDesc,
     * imgPath and loc are four Strings in a row, so misordered arguments compile.
     */
    public LocalClub(Long autoID, long id, long roleid, String clubName, String clubDesc, String imgPath, String loc, int memberNum, int useRoleClubRole) {
        this.autoID = autoID;
        this.id = id;
        this.roleid = roleid;
        this.clubName = clubName;
        this.clubDesc = clubDesc;
        this.imgPath = imgPath;
        this.loc = loc;
        this.memberNum = memberNum;
        this.useRoleClubRole = useRoleClubRole;
    }

    public Long getAutoID() {
        return autoID;
    }

    public void setAutoID(Long autoID) {
        this.autoID = autoID;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getRoleid() {
        return roleid;
    }

    public void setRoleid(long roleid) {
        this.roleid = roleid;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getClubDesc() {
        return clubDesc;
    }

    public void setClubDesc(String clubDesc) {
        this.clubDesc = clubDesc;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getLoc() {
        return loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public Integer getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public int getUseRoleClubRole() {
        return useRoleClubRole;
    }

    public void setUseRoleClubRole(int useRoleClubRole) {
        this.useRoleClubRole = useRoleClubRole;
    }
}
