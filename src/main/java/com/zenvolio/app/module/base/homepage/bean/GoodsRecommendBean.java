/*
 * Holds one entry of the praises list that HomeItemContent carries: an image path, an interest ID,
 * a label, a level, a nickname, an rid, a sex code and a signature. Every field has a plain getter
 * and setter with no checks, so unset strings stay null and numbers stay zero.
 */
package com.zenvolio.app.module.base.homepage.bean;

public class GoodsRecommendBean {
    private String img_path;//头像
    private long interest_id;//兴趣ID
    private String label;
    private int level;
    private String nickname;//发布者昵称
    private long rid;
    /**
     * Kept as a raw int code; nothing in this class maps it to any other value.
     */
    private int sex;
    private String signature;

    public String getImg_path() {
        return img_path;
    }

    public long getInterest_id() {
        return interest_id;
    }

    public String getLabel() {
        return label;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public long getRid() {
        return rid;
    }

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public void setInterest_id(long interest_id) {
        this.interest_id = interest_id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
