/*
 * Holds a recommendation's text, author nickname, creation time and image path; it has only
 * getters, so nothing in this class sets them.
 */
package com.zenvolio.app.bean;

/**
 * A buyer's recommendation shown on a goods page.
 */
public class RecommendTextBean {

    private String content;

    private String nickname;

    private long createTime;

    private String img_path;

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getImg_path() {
        return img_path;
    }
}
