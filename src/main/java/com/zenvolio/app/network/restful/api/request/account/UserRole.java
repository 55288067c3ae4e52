/*
 * A Serializable data holder for one role record. Gson fills each annotated field from the JSON
 * key named in its @SerializedName, and callers read or change values through plain getters and
 * setters. No method does more than return or assign one field, so the class keeps no rules
 * between fields. A key missing from the JSON leaves that field at its Java default of 0, false or
 * null.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable means every non-transient field is written by Java serialization, so a
 * non-null interest can only be serialized if Interest is Serializable too.
 */
public class UserRole implements Serializable {

    /**
     * The JSON keys must match the server's names exactly: renaming a Java field is harmless, but
     * editing an annotation string changes which key is read.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("uid")
    private long uid;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("img_path")
    private String imgPath;
    @SerializedName("signature")
    private String signature;
    /**
     * Stored as a long; no conversion is done here, so its unit is whatever the JSON supplies.
     */
    @SerializedName("birthdate")
    private long birthdate;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    /**
     * tags and label are kept as raw strings, with no parsing or splitting in this class.
     */
    @SerializedName("tags")
    private String tags;
    @SerializedName("type")
    private int type;
    @SerializedName("background_img_path")
    private String backgroundImgPath;
    @SerializedName("role_public")
    private boolean rolePublic;
    @SerializedName("sex")
    private int sex;
    @SerializedName("status")
    private int status;
    @SerializedName("label")
    private String label;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @SerializedName("level")
    private int level;
    /**
     * The getters for these flags keep the is-prefix (isFollow, isFollower) while the setters drop
     * it (setFollow). Gson reads fields directly, so these method names have no effect on parsing.
     */
    @SerializedName("is_follow")
    private boolean isFollow;
    @SerializedName("is_follower")
    private boolean isFollower;
    private long flag;
    @SerializedName("interest_id")
    private long interestId;
    @SerializedName("interest_name")
    private String interestName;
    /**
     * interest holds a nested object kept apart from interestId and interestName. Nothing here
     * keeps the three in agreement, so setting one does not update the others.
     */
    @SerializedName("interest")
    private Interest interest;
    @SerializedName("is_friend")
    private boolean isFriend;
    /**
     * Unlike the snake_case keys above, this key is camelCase, so it must stay spelled isSeller to
     * match the JSON.
     */
    @SerializedName("isSeller")
    private boolean isSeller;

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public boolean isSeller() {
        return isSeller;
    }

    public void setSeller(boolean seller) {
        isSeller = seller;
    }

    public long getFlag() {
        return flag;
    }

    public void setFlag(long flag) {
        this.flag = flag;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

    public boolean isFollower() {
        return isFollower;
    }

    public void setFollower(boolean follower) {
        isFollower = follower;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public long getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(long birthdate) {
        this.birthdate = birthdate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getBackgroundImgPath() {
        return backgroundImgPath;
    }

    public void setBackgroundImgPath(String backgroundImgPath) {
        this.backgroundImgPath = backgroundImgPath;
    }

    public boolean isRolePublic() {
        return rolePublic;
    }

    public void setRolePublic(boolean rolePublic) {
        this.rolePublic = rolePublic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getInterestId() {
        return interestId;
    }

    public void setInterestId(long interestId) {
        this.interestId = interestId;
    }

    public String getInterestName() {
        return interestName;
    }

    public void setInterestName(String interestName) {
        this.interestName = interestName;
    }

    public Interest getInterest() {
        return interest;
    }

    public void setInterest(Interest interest) {
        this.interest = interest;
    }
}
