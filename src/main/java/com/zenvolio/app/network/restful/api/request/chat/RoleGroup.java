/*
 * Holds one role group as Gson reads it from JSON, for example inside RoleGroupSelectResponse.
 * Every field has an explicit SerializedName, so Java fields can be renamed without changing the
 * JSON keys they map to.
 */
package com.zenvolio.app.network.restful.api.request.chat;

import com.google.gson.annotations.SerializedName;

public class RoleGroup {
    /**
     * The club id is a String here, while the members request sends its cid from a Long.
     */
    @SerializedName("cid")
    private String cid;
    @SerializedName("groupDefaultName")
    private String groupDefaultName;
    @SerializedName("groupImgPath")
    private String groupImgPath;
    @SerializedName("groupName")
    private String groupName;
    /**
     * Primitive longs stay 0 when the JSON omits the key, so 0 cannot be told apart from a missing
     * value.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("rid")
    private long rid;

    public String getCid() {
        return cid;
    }

    public String getGroupDefaultName() {
        return groupDefaultName;
    }

    public String getGroupImgPath() {
        return groupImgPath;
    }

    public String getGroupName() {
        return groupName;
    }

    public long getId() {
        return id;
    }

    public long getRid() {
        return rid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setGroupDefaultName(String groupDefaultName) {
        this.groupDefaultName = groupDefaultName;
    }

    public void setGroupImgPath(String groupImgPath) {
        this.groupImgPath = groupImgPath;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }
}
