/*
 * Plain Gson model for one collected item, holding its ids, collect time, content text, creator
 * details, interest id and a type code. It has no logic, so every getter returns exactly what
 * parsing or a setter stored.
 */
package com.zenvolio.app.network.restful.api.request.collect;

import com.google.gson.annotations.SerializedName;

public class Collect {

    /**
     * The long ids and times are primitives and parse as 0 when their keys are missing, while the
     * string fields become null instead.
     */
    @SerializedName("collect_id")
    private long collectId;

    @SerializedName("collect_time")
    private long collectTime;

    @SerializedName("content")
    private String content;

    @SerializedName("creator_head_img")
    private String creatorHeadImg;

    @SerializedName("creator_id")
    private long creatorId;

    @SerializedName("creator_name")
    private String creatorName;

    @SerializedName("interest_id")
    private long interestId;

    /**
     * An int code whose values are not defined in this class.
     */
    @SerializedName("type")
    private int type;

    /**
     * Unlike the other keys this one is camelCase, so the JSON name must stay exactly "uniqKey";
     * CollectDelParam sends a parameter with the same name alongside collectId.
     */
    @SerializedName("uniqKey")
    private String uniqKey;

    public long getCollectId() {
        return collectId;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public String getContent() {
        return content;
    }

    public String getCreatorHeadImg() {
        return creatorHeadImg;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public long getInterestId() {
        return interestId;
    }

    public int getType() {
        return type;
    }

    public String getUniqKey() {
        return uniqKey;
    }

    public void setCollectId(long collectId) {
        this.collectId = collectId;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatorHeadImg(String creatorHeadImg) {
        this.creatorHeadImg = creatorHeadImg;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setInterestId(long interestId) {
        this.interestId = interestId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUniqKey(String uniqKey) {
        this.uniqKey = uniqKey;
    }
}
