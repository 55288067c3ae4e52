/*
 * Holds one recommended post as fifteen plain fields: its id and kind, two interest ids, display
 * text and images, counters, the viewer's praise state and the sender's id, nickname and image.
 * The class only stores and returns values, and no method updates the counters, so showing a new
 * praise takes separate calls to setPraiseNum and setIsPraise.
 */
package com.zenvolio.app.database.bean;

/**
 * A hot recommended post cached for the interest currentIid.
 */
public class HotRecommend {
    /**
     * A String, unlike the numeric ids of the other records, with no default; it stays null after
     * the empty constructor.
     */
    private String id;
    private int type;
    /**
     * currentIid is boxed and may be null, while iid is a primitive long that reads 0 when unset;
     * the two are separate values.
     */
    private Long currentIid;
    private String title;
    private String img;
    private String desc;
    private long iid;
    private String iname;
    private long createTime;
    private long praiseNum;
    /**
     * Counts are stored as given; readNum is an int and praiseNum a long, so moving a value from
     * praiseNum into readNum needs a cast.
     */
    private int readNum;
    /**
     * Boxed Boolean with three states: null after the empty constructor, or true or false once
     * set; unboxing it into a boolean while null throws NullPointerException.
     */
    private Boolean isPraise;
    private long senderRid;
    private String nickName;
    private String imgPath;

    public HotRecommend() {
    }

    /**
     * Arguments are assigned in declaration order; neighbours such as title, img and desc (all
     * String) or createTime and praiseNum (both long) share a type, so a swap among them compiles.
     */
    public HotRecommend(String id, int type, Long currentIid, String title, String img, String desc, long iid, String iname, long createTime, long praiseNum, int readNum, Boolean isPraise, long senderRid, String nickName, String imgPath) {
        this.id = id;
        this.type = type;
        this.currentIid = currentIid;
        this.title = title;
        this.img = img;
        this.desc = desc;
        this.iid = iid;
        this.iname = iname;
        this.createTime = createTime;
        this.praiseNum = praiseNum;
        this.readNum = readNum;
        this.isPraise = isPraise;
        this.senderRid = senderRid;
        this.nickName = nickName;
        this.imgPath = imgPath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Long getCurrentIid() {
        return currentIid;
    }

    public void setCurrentIid(Long currentIid) {
        this.currentIid = currentIid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getIid() {
        return iid;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public String getIname() {
        return iname;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(long praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public Boolean getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(Boolean isPraise) {
        this.isPraise = isPraise;
    }

    public long getSenderRid() {
        return senderRid;
    }

    public void setSenderRid(long senderRid) {
        this.senderRid = senderRid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
