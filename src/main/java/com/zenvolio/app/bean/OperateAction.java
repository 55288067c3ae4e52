package com.zenvolio.app.bean;

/**
 * Where a banner, card or chat message leads: aid names the screen (OperateActionRouter), p its
 * parameter, con the title shown; desc and imgUrl describe it for sharing.
 */
public class OperateAction {

    private int aid;

    private String p;

    private String con;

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

    public String getCon() {
        return con;
    }

    public void setCon(String con) {
        this.con = con;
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
