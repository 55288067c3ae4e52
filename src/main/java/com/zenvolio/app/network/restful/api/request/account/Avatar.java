package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * The avatar and nickname a user shows in one interest (one per role).
 */
public class Avatar {
    /** The role's id. */
    @SerializedName("id")
    private long id;
    @SerializedName("uid")
    private long uid;
    @SerializedName("interest_id")
    private long interestId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("img_path")
    private String imgPath;

    public long getId() {
        return id;
    }

    public long getUid() {
        return uid;
    }

    public long getInterestId() {
        return interestId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImgPath() {
        return imgPath;
    }
}
