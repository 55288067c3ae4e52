package com.zenvolio.app.bean;

/**
 * A page shared from H5 into chat: title, description, image and link.
 */
public class OperateShareMsg {

    private String title;

    private String desc;

    private String imgUrl;

    private String link;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLink() {
        return link;
    }
}
