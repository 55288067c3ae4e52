/*
 * Gson maps one remark from the server, and the setters let the app build or change one itself.
 * The key and type fields select what the remark belongs to; time and type are primitives that
 * default to 0 when the JSON omits them.
 */
package com.zenvolio.app.network.restful.api.request.profile;

import com.google.gson.annotations.SerializedName;

/**
 * A remark (private note name) the user gave a role or club, stored per key and type.
 */
public class Remark {
    @SerializedName("key")
    private String key;
    @SerializedName("remark")
    private String remark;
    /**
     * rid and uid are Long, not long, so a missing id stays null instead of 0; unboxing a null one
     * throws.
     */
    @SerializedName("rid")
    private Long rid;
    @SerializedName("uid")
    private Long uid;
    @SerializedName("time")
    private long time;
    @SerializedName("type")
    private int type;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRid() {
        return rid;
    }

    public void setRid(Long rid) {
        this.rid = rid;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
