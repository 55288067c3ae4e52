/*
 * Plain data holder for one hot item bound from JSON. Each field takes the key named in its
 * @SerializedName annotation, and the getters and setters only read and write those fields. A
 * single int type code, listed on the field, tells the kinds of item apart. The same holder also
 * carries sender names and ids plus praise and read counters.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.google.gson.annotations.SerializedName;

public class HotObj {
    /**
     * 文章类型1  活动类型2  商城类型3
     */
    @SerializedName("type")
    private int type;

    /**
     * 文章id
     */
    @SerializedName("id")
    private String id;

    /**
     * 标题
     */
    @SerializedName("title")
    private String title;

    /**
     * 图片地址
     */
    @SerializedName("img")
    private String img;
    /**
     * Primitive numeric fields such as this one read 0 until set, while the string fields read
     * null.
     */
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("desc")
    private String desc;
    @SerializedName("imgPath")
    private String imgPath;
    /**
     * Praise count is a long while readNum is an int, so the two counters have different ranges.
     */
    @SerializedName("praiseNum")
    private long praiseNum;
    @SerializedName("readNum")
    private int readNum;
    /**
     * senderRid and iid are longs, unlike id above, which is a String.
     */
    @SerializedName("senderRid")
    private long senderRid;
    @SerializedName("iid")
    private long iid;
    @SerializedName("iname")
    private String iname;


    /**
     * Both nickName and iname are kept; nothing here picks between them.
     */
    @SerializedName("nickName")
    private String nickName;
    /**
    是否点赞
     */
    @SerializedName("isPraise")
    private boolean isPraise;


    public long getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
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

    public String getImgPath() {
        return imgPath;
    }

    public String getIname() {
        return iname;
    }

    public String getNickName() {
        return nickName;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public long getSenderRid() {
        return senderRid;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * The accessor pair is isPraise and setPraise, so bean tools see a property named praise,
     * while the JSON key stays isPraise.
     */
    public boolean isPraise() {
        return isPraise;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDesc(String desc) {
        this.desc = desc;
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

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPraise(boolean praise) {
        isPraise = praise;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public void setSenderRid(long senderRid) {
        this.senderRid = senderRid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
