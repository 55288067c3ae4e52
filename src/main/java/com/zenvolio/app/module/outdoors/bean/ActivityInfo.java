/*
 * Gson-mapped, Java-serializable model of one activity: location, poster, schedule, cost, leader,
 * participation counts, tags and a praise list. Gson fills fields by reflection, so the field
 * names and @SerializedName keys define the JSON format, while the getters and setters serve only
 * Java callers. Keys absent from the JSON leave primitives at 0 or false and references at null.
 * Fields are declared in several blocks, some among the accessors, with dataType last.
 */
package com.zenvolio.app.module.outdoors.bean;

import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ActivityInfo implements Serializable {
    /**
     * Longitude and latitude are held as strings, not numbers, so any numeric use needs a parse,
     * which fails on null or malformed text.
     */
    @SerializedName("lng")
    private String lng;
    @SerializedName("lat")
    private String lat;
    @SerializedName("poster")
    private String poster;
    @SerializedName("address")
    private String address;
    /**
     * Start and end times are raw long values copied verbatim from the JSON; nothing in this class
     * checks that endTime follows startTime.
     */
    @SerializedName("startTime")
    private long startTime;
    private int payType;
    @SerializedName("id")
    private long id;
    @SerializedName("title")
    private String title;
    @SerializedName("endTime")
    private long endTime;

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String eventGroupInfo;
    public String getEventGroupInfo() {
        return eventGroupInfo;
    }

    public void setEventGroupInfo(String eventGroupInfo) {
        this.eventGroupInfo = eventGroupInfo;
    }

    /**
     * Java serialization of an ActivityInfo also writes this list, so the list instance and each
     * UserRole in it must be serializable, or writeObject throws NotSerializableException. A null
     * list is written as null.
     */
    @SerializedName("praises")
    private List<UserRole> praises;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes through it alter this
     * object's praises.
     */
    public List<UserRole> getPraises() {
        return praises;
    }

    public void setPraises(List<UserRole> praises) {
        this.praises = praises;
    }

    @SerializedName("activityStatus")
    private int activityStatus;
    @SerializedName("activityTags")
    private String activityTags;
    @SerializedName("activityType")
    private int activityType;
    @SerializedName("begAddr")
    private String begAddr;
    /**
     * cost and costV2 are separate fields filled from separate keys; nothing here keeps one in
     * step with the other.
     */
    @SerializedName("cost")
    private double cost;
    @SerializedName("costType")
    private int costType;
    /**
     * This is the only annotation whose JSON key differs from its field name: the key is cost_v2,
     * while Java code sees costV2.
     */
    @SerializedName("cost_v2")
    private String costV2;
    @SerializedName("endAddr")
    private String endAddr;
    @SerializedName("iid")
    private long iid;
    @SerializedName("iname")
    private String iname;
    /**
     * Gson reads and writes this field under the key isPraise, while the Java accessors are
     * isPraise() and setPraise(), so renaming the accessors has no effect on the JSON.
     */
    @SerializedName("isPraise")
    private boolean isPraise;
    /**
     * Held as an int code rather than a boolean, so its accessor is getIsTop(), not isTop().
     */
    @SerializedName("isTop")
    private int isTop;
    @SerializedName("joinNumber")
    private int joinNumber;
    @SerializedName("label")
    private String label;
    @SerializedName("leaderHead")
    private String leaderHead;
    @SerializedName("leaderName")
    private String leaderName;
    @SerializedName("leaderUid")
    private long leaderUid;
    @SerializedName("number")
    private int number;
    @SerializedName("praiseNum")
    private int praiseNum;
    @SerializedName("subTag")
    private int subTag;
    @SerializedName("subType")
    private int subType;
    @SerializedName("times")
    private long times;
    @SerializedName("uiid")
    private long uiid;
    @SerializedName("leaderRid")
    private long leaderRid;
    @SerializedName("tripDur")
    private int tripDur;
    private String registNotice;
    @SerializedName("updateTime")
    private long updateTime;
    @SerializedName("tags")
    private String tags;

    /**
     * These two flags are ints, not booleans, so a missing key yields 0 and callers compare
     * against numeric values.
     */
    private int isNeedIdCode;
    private int isNeedCheck;

    @SerializedName("leaderSex")
    private int leaderSex;
    private String assembleInfo;
    @SerializedName("mateType")
    private int mateType;
    @SerializedName("mateTags")
    private String mateTags;
    private String introduce;
    @SerializedName("mateNum")
    private int mateNum;
    /**
     * Another raw long time value; like the others, it is compared with neither startTime nor
     * endTime anywhere in this class.
     */
    @SerializedName("registEndTime")
    private long registEndTime;
    @SerializedName("shareDesc")
    private String shareDesc;

    public String getRegistNotice() {
        return registNotice;
    }

    public void setRegistNotice(String registNotice) {
        this.registNotice = registNotice;
    }

    public int getActivityStatus() {
        return activityStatus;
    }

    public void setActivityStatus(int activityStatus) {
        this.activityStatus = activityStatus;
    }

    public String getActivityTags() {
        return activityTags;
    }

    public void setActivityTags(String activityTags) {
        this.activityTags = activityTags;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public String getBegAddr() {
        return begAddr;
    }

    public void setBegAddr(String begAddr) {
        this.begAddr = begAddr;
    }

    /**
     * Returns the double as stored; amounts such as 0.1 are not exact in binary floating point, so
     * rounding for display belongs to the caller.
     */
    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public int getCostType() {
        return costType;
    }

    public void setCostType(int costType) {
        this.costType = costType;
    }

    public String getCostV2() {
        return costV2;
    }

    public void setCostV2(String costV2) {
        this.costV2 = costV2;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }



    public long getRegistEndTime() {
        return registEndTime;
    }

    public void setRegistEndTime(long registEndTime) {
        this.registEndTime = registEndTime;
    }

    public long getIid() {
        return iid;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public String getIname() {
        return iname;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    /**
     * Bean-style boolean accessor pair for the isPraise field; bean tools see the property as
     * praise.
     */
    public boolean isPraise() {
        return isPraise;
    }

    public void setPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLeaderHead() {
        return leaderHead;
    }

    public void setLeaderHead(String leaderHead) {
        this.leaderHead = leaderHead;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public long getLeaderUid() {
        return leaderUid;
    }

    public void setLeaderUid(long leaderUid) {
        this.leaderUid = leaderUid;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }



    public int getSubTag() {
        return subTag;
    }

    public void setSubTag(int subTag) {
        this.subTag = subTag;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public long getTimes() {
        return times;
    }

    public void setTimes(long times) {
        this.times = times;
    }

    public long getUiid() {
        return uiid;
    }

    public void setUiid(long uiid) {
        this.uiid = uiid;
    }

    public long getLeaderRid() {
        return leaderRid;
    }

    public void setLeaderRid(long leaderRid) {
        this.leaderRid = leaderRid;
    }

    public int getTripDur() {
        return tripDur;
    }

    public void setTripDur(int tripDur) {
        this.tripDur = tripDur;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getLeaderSex() {
        return leaderSex;
    }

    public void setLeaderSex(int leaderSex) {
        this.leaderSex = leaderSex;
    }

    public String getAssembleInfo() {
        return assembleInfo;
    }

    public void setAssembleInfo(String assembleInfo) {
        this.assembleInfo = assembleInfo;
    }

    public String getMateTags() {
        return mateTags;
    }

    public void setMateTags(String mateTags) {
        this.mateTags = mateTags;
    }

    public int getMateType() {
        return mateType;
    }

    public void setMateType(int mateType) {
        this.mateType = mateType;
    }

    /**
     * Returns the raw int flag; nothing here restricts it to 0 or 1.
     */
    public int getIsNeedCheck() {
        return isNeedCheck;
    }

    public void setIsNeedCheck(int isNeedCheck) {
        this.isNeedCheck = isNeedCheck;
    }

    public int getIsNeedIdCode() {
        return isNeedIdCode;
    }

    public void setIsNeedIdCode(int isNeedIdCode) {
        this.isNeedIdCode = isNeedIdCode;
    }

    public int getMateNum() {
        return mateNum;
    }

    public void setMateNum(int mateNum) {
        this.mateNum = mateNum;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    /**
     * This field is declared after all the others and is unannotated, so its key likewise comes
     * from the Gson naming policy; a missing key leaves it 0.
     */
    private int dataType;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }
}
