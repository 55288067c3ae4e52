package com.zenvolio.app.bean;

/**
 * The operate card of a chat message (body type 11): title, description and image of a page,
 * opened as OperateAction aid with parameter p.
 */
public class OperateCard {

    private int aid;

    private String p;

    private String title;

    private String desc;

    private String imgUrl;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
