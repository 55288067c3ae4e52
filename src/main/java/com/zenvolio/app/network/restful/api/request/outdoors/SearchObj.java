/*
 * Holds one search-result entry decoded from JSON through the @SerializedName keys, with only
 * getters and setters. The type number and typeName text arrive as separate keys, and the class
 * does nothing to keep them consistent.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.google.gson.annotations.SerializedName;

/**
 * 搜索列表中的对象
 */
public class SearchObj {

    @SerializedName("createTime")
    private long createTime;

    @SerializedName("desc")
    private String desc;

    /**
     * desc2 is its own key, filled independently of desc; either may be null.
     */
    @SerializedName("desc2")
    private String desc2;

    /**
     * id is a String while iid is a primitive long, so an absent id reads as null but an absent
     * iid reads as 0.
     */
    @SerializedName("id")
    private String id;

    @SerializedName("iid")
    private long iid;

    @SerializedName("img")
    private String img;

    @SerializedName("iname")
    private String iname;

    @SerializedName("title")
    private String title;

    /**
     * A missing type key leaves 0, which a caller cannot tell from a real type 0.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("typeName")
    private String typeName;

    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getId() {
        return id;
    }

    public long getIid() {
        return iid;
    }

    public String getImg() {
        return img;
    }

    public String getIname() {
        return iname;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
