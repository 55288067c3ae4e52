/*
 * Holds one request as plain fields with no logic. The no-argument constructor leaves every field
 * at its Java default: 0, false or null. The full constructor fills all seventeen fields in
 * declaration order. Each getter returns exactly what its setter or the constructor last stored.
 */
package com.zenvolio.app.database.bean;

/**
 * One friend request, club application or club invitation. The id joins a kind prefix with the
 * sender and target ids; isUnRead 0 means unread and 1 read.
 */
public class ApplyFriend {
    /**
     * Nothing here builds or checks this joined id from the other id fields. Calling setUid,
     * setRid, setRoleid or setCid leaves id as it was, so a caller that changes any of them must
     * rebuild id itself.
     */
    private String id;
    private long uid;
    private long rid;
    private long roleid;
    private long cid;
    private int sex;
    private int level;
    private String verifyCode;
    private String headImg;
    private String nickName;
    private String label;
    private String clubName;
    private String message;
    private int status;
    private int syscode;
    /**
     * With the no-argument constructor this int starts at 0, so a new instance counts as unread
     * until it is set to 1. Values other than 0 and 1 are stored as given, with no range check.
     */
    private int isUnRead;
    private long updatetime;

    public ApplyFriend() {
    }

    /**
     * The four long ids uid, rid, roleid and cid come one after another, then runs of ints and
     * Strings. Swapping arguments within a run compiles without error, so callers must follow this
     * exact order.
     */
    public ApplyFriend(String id, long uid, long rid, long roleid, long cid, int sex, int level, String verifyCode, String headImg, String nickName, String label, String clubName, String message, int status, int syscode, int isUnRead, long updatetime) {
        this.id = id;
        this.uid = uid;
        this.rid = rid;
        this.roleid = roleid;
        this.cid = cid;
        this.sex = sex;
        this.level = level;
        this.verifyCode = verifyCode;
        this.headImg = headImg;
        this.nickName = nickName;
        this.label = label;
        this.clubName = clubName;
        this.message = message;
        this.status = status;
        this.syscode = syscode;
        this.isUnRead = isUnRead;
        this.updatetime = updatetime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public long getRoleid() {
        return roleid;
    }

    public void setRoleid(long roleid) {
        this.roleid = roleid;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getClubName() {
        return clubName;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSyscode() {
        return syscode;
    }

    public void setSyscode(int syscode) {
        this.syscode = syscode;
    }

    public int getIsUnRead() {
        return isUnRead;
    }

    /**
     * No check is made here: any int is kept. A caller must write 1 to mark the request read,
     * since 0 is the unread default.
     */
    public void setIsUnRead(int isUnRead) {
        this.isUnRead = isUnRead;
    }

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }
}
