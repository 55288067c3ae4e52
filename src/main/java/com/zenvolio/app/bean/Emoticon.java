package com.zenvolio.app.bean;

/**
 * An emoticon (sticker) sent in chat (message body type 14): its pack and id, image type (1 gif,
 * otherwise png), the text shown in summaries, and its size in pixels at density 3.
 */
public class Emoticon {

    private String pkgid;
    private String id;
    private int type;
    private String desc;
    private int width;
    private int height;

    public String getPkgid() {
        return pkgid;
    }

    public void setPkgid(String pkgid) {
        this.pkgid = pkgid;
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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
