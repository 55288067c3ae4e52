/*
 * Holds one club record as Gson reads it from JSON. Each field is bound to a snake_case key by its
 * @SerializedName annotation, and the getters and setters are plain, with no checks. Other types
 * in this package nest it: the invite-agreement reply holds it as clubBO and the profile reply
 * holds it as club. Any field the JSON omits keeps its Java default, which is null for strings and
 * zero for the numeric fields.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.google.gson.annotations.SerializedName;

public class Club {

    /**
     * Gson matches the JSON key to the annotation string, not to the field name. A field can be
     * renamed freely, but changing an annotation stops that value from being read out of server
     * replies.
     */
    @SerializedName("announcement")
    private String announcement;
    @SerializedName("club_code")
    private String clubCode;
    @SerializedName("club_desc")
    private String clubDesc;
    @SerializedName("club_name")
    private String clubName;
    /**
     * Stored as a long, so numeric values wider than an int fit without overflow. A missing key
     * leaves it at 0.
     */
    @SerializedName("create_date")
    private long createDate;
    @SerializedName("feed_num")
    private int feedNum;
    @SerializedName("id")
    private long id;
    @SerializedName("img_path")
    private String imgPath;
    @SerializedName("into_type")
    private int intoType;
    /**
     * Latitude and longitude are read as floats from these keys. The create request in this
     * package sends its coordinates under the different keys lat and lng. A missing key reads as
     * 0.0.
     */
    @SerializedName("latitude")
    private float latitude;
    @SerializedName("loc")
    private String loc;
    @SerializedName("longitude")
    private float longitude;
    @SerializedName("member_num")
    private int memberNum;
    @SerializedName("notice_img")
    private String noticeImg;
    /**
     * Uses the same key, notice_time, and the same long type as ClubsNoticeGetResponse, so values
     * from either reply can be compared directly.
     */
    @SerializedName("notice_time")
    private long noticeTime;
    @SerializedName("pictures_num")
    private int picturesNum;
    @SerializedName("status")
    private int status;
    @SerializedName("type")
    private int type;
    /**
     * Read from the key use_role_club_role as a bare int code. No constants for its values exist
     * in this class, which is also true of intoType, status and type.
     */
    @SerializedName("use_role_club_role")
    private int useRoleClubRole;
    @SerializedName("videos_num")
    private int videosNum;

    public String getAnnouncement() {
        return announcement;
    }

    public String getClubCode() {
        return clubCode;
    }

    public String getClubDesc() {
        return clubDesc;
    }

    public String getClubName() {
        return clubName;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getFeedNum() {
        return feedNum;
    }

    public long getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public int getIntoType() {
        return intoType;
    }

    public float getLatitude() {
        return latitude;
    }

    public String getLoc() {
        return loc;
    }

    public float getLongitude() {
        return longitude;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public String getNoticeImg() {
        return noticeImg;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public int getPicturesNum() {
        return picturesNum;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getUseRoleClubRole() {
        return useRoleClubRole;
    }

    public int getVideosNum() {
        return videosNum;
    }

    /**
     * Setters store each value as given, with no validation or trimming. Null strings and negative
     * counts are accepted.
     */
    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setClubCode(String clubCode) {
        this.clubCode = clubCode;
    }

    public void setClubDesc(String clubDesc) {
        this.clubDesc = clubDesc;
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setFeedNum(int feedNum) {
        this.feedNum = feedNum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIntoType(int intoType) {
        this.intoType = intoType;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }

    public void setNoticeImg(String noticeImg) {
        this.noticeImg = noticeImg;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setPicturesNum(int picturesNum) {
        this.picturesNum = picturesNum;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseRoleClubRole(int useRoleClubRole) {
        this.useRoleClubRole = useRoleClubRole;
    }

    public void setVideosNum(int videosNum) {
        this.videosNum = videosNum;
    }
}
