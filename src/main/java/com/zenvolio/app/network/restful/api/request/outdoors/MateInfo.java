/*
 * Carries one mate record as read from JSON. Each field is bound to its JSON key by
 * @SerializedName, and the class adds only getters and setters, with no checks or derived values.
 * Gson fills the fields by reflection, so the accessor names play no part in the mapping and can
 * change without affecting decoding. Primitive fields fall back to 0 or false when their key is
 * missing. dataType and updateTime are boxed and stay null instead, which lets a caller tell a
 * missing value from zero for those two.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MateInfo {

    @SerializedName("activityStatus")
    private int activityStatus;
    @SerializedName("address")
    private String address;
    @SerializedName("commentNum")
    private int commentNum;
    @SerializedName("costType")
    private int costType;
    @SerializedName("createTime")
    private long createTime;
    /**
     * Boxed, unlike most numeric fields here, so an absent or null dataType stays null rather than
     * becoming 0.
     */
    @SerializedName("dataType")
    private Integer dataType;
    @SerializedName("id")
    private long id;
    @SerializedName("iid")
    private long iid;
    @SerializedName("iname")
    private String iname;
    @SerializedName("introduce")
    private String introduce;
    /**
     * Field and JSON key are both isPraise, while the accessors are isPraise() and
     * setPraise(boolean). Decoding goes through the field, so the accessor names do not matter to
     * Gson, and a missing key leaves false.
     */
    @SerializedName("isPraise")
    private boolean isPraise;
    @SerializedName("joinNumber")
    private int joinNumber;
    @SerializedName("label")
    private String label;
    /**
     * lat and lng are kept as the strings received and nothing here parses them, so a caller
     * needing numbers must convert them and handle malformed text itself.
     */
    @SerializedName("lat")
    private String lat;
    @SerializedName("leaderHead")
    private String leaderHead;
    @SerializedName("leaderName")
    private String leaderName;
    @SerializedName("leaderPhone")
    private String leaderPhone;
    /**
     * leaderRid and leaderUid are primitive longs, so an absent id reads as 0 and cannot be told
     * from a real 0.
     */
    @SerializedName("leaderRid")
    private long leaderRid;
    @SerializedName("leaderSex")
    private int leaderSex;
    @SerializedName("leaderUid")
    private long leaderUid;
    @SerializedName("lng")
    private String lng;
    /**
     * mateId is a String here while MateUpdateAppParam.setApiMateId takes a Long. Copying it
     * across needs a conversion such as Long.parseLong, which throws NumberFormatException on
     * non-numeric or empty text.
     */
    @SerializedName("mateId")
    private String mateId;
    @SerializedName("mateNum")
    private int mateNum;
    @SerializedName("mateType")
    private int mateType;
    @SerializedName("payType")
    private int payType;
    @SerializedName("poster")
    private String poster;
    @SerializedName("praiseNum")
    private int praiseNum;
    @SerializedName("startTime")
    private long startTime;
    @SerializedName("tags")
    private String tags;
    @SerializedName("times")
    private long times;
    @SerializedName("title")
    private String title;
    /**
     * Boxed like dataType, whereas createTime is a primitive long, so a missing updateTime is null
     * but a missing createTime is 0.
     */
    @SerializedName("updateTime")
    private Long updateTime;
    /**
     * Holds the UserRole entries of the praises key. It is null, not an empty list, when the key
     * is absent, so check it before iterating.
     */
    @SerializedName("praises")
    private List<UserRole> praises;

    public int getActivityStatus() {
        return activityStatus;
    }

    public String getAddress() {
        return address;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getCostType() {
        return costType;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Returns the boxed value, so assigning the result to an int throws NullPointerException when
     * dataType was absent.
     */
    public Integer getDataType() {
        return dataType;
    }

    public long getId() {
        return id;
    }

    public long getIid() {
        return iid;
    }

    public String getIname() {
        return iname;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public String getLabel() {
        return label;
    }

    public String getLat() {
        return lat;
    }

    public String getLeaderHead() {
        return leaderHead;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public String getLeaderPhone() {
        return leaderPhone;
    }

    public long getLeaderRid() {
        return leaderRid;
    }

    public int getLeaderSex() {
        return leaderSex;
    }

    public long getLeaderUid() {
        return leaderUid;
    }

    public String getLng() {
        return lng;
    }

    public String getMateId() {
        return mateId;
    }

    public int getMateNum() {
        return mateNum;
    }

    public int getMateType() {
        return mateType;
    }

    public int getPayType() {
        return payType;
    }

    public String getPoster() {
        return poster;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getTags() {
        return tags;
    }

    public long getTimes() {
        return times;
    }

    public String getTitle() {
        return title;
    }

    /**
     * May return null for the same reason as getDataType, and unboxing it into a long would then
     * throw.
     */
    public Long getUpdateTime() {
        return updateTime;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDataType(Integer dataType) {
        this.dataType = dataType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLeaderHead(String leaderHead) {
        this.leaderHead = leaderHead;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLeaderPhone(String leaderPhone) {
        this.leaderPhone = leaderPhone;
    }

    public void setLeaderRid(long leaderRid) {
        this.leaderRid = leaderRid;
    }

    public void setLeaderSex(int leaderSex) {
        this.leaderSex = leaderSex;
    }

    public void setLeaderUid(long leaderUid) {
        this.leaderUid = leaderUid;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMateId(String mateId) {
        this.mateId = mateId;
    }

    public void setMateNum(int mateNum) {
        this.mateNum = mateNum;
    }

    public void setMateType(int mateType) {
        this.mateType = mateType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this object's list.
     */
    public List<UserRole> getPraises() {
        return praises;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getPraises.
     */
    public void setPraises(List<UserRole> praises) {
        this.praises = praises;
    }
}
