/*
 * Gson model for one entry in the praiseInfos list of PraiseGetListResponse. It maps each JSON key
 * of a praise record to a field, with plain getters and setters and no logic.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

public class PraiseRole {

    /**
     * The long and int fields default to 0 when their key is missing, while the String fields stay
     * null. Callers therefore cannot tell an absent id from a zero one.
     */
    @SerializedName(value = "id")
    private long id;
    @SerializedName(value = "imgPath")
    private String imgPath;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "praiseTime")
    private long praiseTime;
    @SerializedName(value = "label")
    private String label;
    /**
     * Keys here are camelCase (praiseTime, imgPath), unlike the snake_case keys in LocationRoles.
     * Each annotation must match the server's exact spelling, or the field silently stays at its
     * default.
     */
    @SerializedName(value = "iid")
    private long iid;
    @SerializedName(value = "iname")
    private String iname;
    @SerializedName(value = "sex")
    private int sex;

    public long getId() {
        return id;
    }

    public long getIid() {
        return iid;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIname() {
        return iname;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public long getPraiseTime() {
        return praiseTime;
    }

    public int getSex() {
        return sex;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPraiseTime(long praiseTime) {
        this.praiseTime = praiseTime;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
