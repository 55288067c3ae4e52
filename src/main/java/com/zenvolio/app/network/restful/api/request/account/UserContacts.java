package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

public class UserContacts {

    @SerializedName("contacts_name")
    private String contactsName;

    @SerializedName("head_img")
    private String headImg;

    @SerializedName("imei")
    private String imei;

    /**
     * is_follower is snake_case while isFriend below is camelCase; each annotation must keep the
     * exact key the JSON uses.
     */
    @SerializedName("is_follower")
    private boolean isFollower;

    @SerializedName("isFriend")
    private boolean isFriend;

    /**
     * login_mobile and mobile are separate strings, and nothing here relates one to the other.
     */
    @SerializedName("login_mobile")
    private String loginMobile;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("nickname")
    private String nickname;

    /**
     * rid and uid are primitive longs, so a contact with a missing key gets 0.
     */
    @SerializedName("rid")
    private long rid;

    @SerializedName("uid")
    private long uid;

    public String getContactsName() {
        return contactsName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getImei() {
        return imei;
    }

    public String getLoginMobile() {
        return loginMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public long getRid() {
        return rid;
    }

    public long getUid() {
        return uid;
    }

    public boolean isFollower() {
        return isFollower;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    /**
     * setFollower and setFriend write the is-prefixed fields; Gson reads the fields, so these
     * method names do not affect parsing.
     */
    public void setFollower(boolean follower) {
        isFollower = follower;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLoginMobile(String loginMobile) {
        this.loginMobile = loginMobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
