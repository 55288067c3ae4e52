package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RoleScanInfo {

    @SerializedName("background_img_path")
    private String backgroundImgPath;

    /**
     * birthdate is read into java.util.Date, so the JSON format it accepts depends on how the
     * parsing Gson instance is configured; a string it cannot parse makes deserialization fail.
     */
    @SerializedName("birthdate")
    private Date birthdate;

    @SerializedName("friend_type")
    private int friendType;

    /**
     * id and uid come from separate keys; a missing key leaves either one at 0.
     */
    @SerializedName("id")
    private long id;

    @SerializedName("img_path")
    private String imgPath;

    /**
     * interestId and interestName come from separate keys and are not checked against each other.
     */
    @SerializedName("interest_id")
    private long interestId;

    @SerializedName("interest_name")
    private String interestName;

    /**
     * Gson binds to fields, not accessors, so the isDeleted() and setDeleted pair has no effect on
     * the is_deleted mapping; a missing key yields false.
     */
    @SerializedName("is_deleted")
    private boolean isDeleted;

    @SerializedName("label")
    private String label;

    @SerializedName("level")
    private int level;

    @SerializedName("nickname")
    private String nickname;

    /**
     * operateType is bound to a camelCase key while most others here use snake_case, so the
     * annotation must keep that exact spelling.
     */
    @SerializedName("operateType")
    private int operateType;

    @SerializedName("role_public")
    private boolean rolePublic;

    /**
     * sex, status, type, level and friendType are plain int codes with no meaning defined in this
     * class; missing keys give 0.
     */
    @SerializedName("sex")
    private int sex;

    @SerializedName("signature")
    private String signature;

    @SerializedName("status")
    private int status;

    @SerializedName("type")
    private int type;

    @SerializedName("uid")
    private long uid;

    public String getBackgroundImgPath() {
        return backgroundImgPath;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public int getFriendType() {
        return friendType;
    }

    public long getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    public long getInterestId() {
        return interestId;
    }

    public String getInterestName() {
        return interestName;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getOperateType() {
        return operateType;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public boolean isRolePublic() {
        return rolePublic;
    }

    public void setBackgroundImgPath(String backgroundImgPath) {
        this.backgroundImgPath = backgroundImgPath;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setInterestId(long interestId) {
        this.interestId = interestId;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
    }

    public void setRolePublic(boolean rolePublic) {
        this.rolePublic = rolePublic;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
