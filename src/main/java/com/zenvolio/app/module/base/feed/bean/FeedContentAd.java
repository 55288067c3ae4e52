/*
 * Plain mutable holder for an advertisement entry in a feed: image, title, praise count, whether
 * it is praised, an ad type and a value p. No method does more than read or write one field.
 */
package com.zenvolio.app.module.base.feed.bean;

public class FeedContentAd {
    private String img;
    private String title;
    /**
     * No bound is enforced, so the count can be negative or out of step with isPraise.
     */
    private int praiseNum;
    private boolean isPraise;
    private String p;
    private int adType;

    public int getAdType() {
        return adType;
    }

    public String getImg() {
        return img;
    }

    public boolean getIsPraise() {
        return isPraise;
    }

    public String getP() {
        return p;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public String getTitle() {
        return title;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsPraise(boolean praise) {
        isPraise = praise;
    }

    public void setP(String p) {
        this.p = p;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
