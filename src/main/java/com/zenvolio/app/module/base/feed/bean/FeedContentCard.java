package com.zenvolio.app.module.base.feed.bean;

/**
 * A shared card in a feed (feed type 8): the card's type, title, description, image, its web
 * link and the click action (JSON that OperateActionRouter reads), with the sharer's text.
 */
public class FeedContentCard {
    private String click;
    private String descr;
    private String image;
    private String text;
    private String title;
    private int type;
    private String url;

    public String getClick() {
        return this.click;
    }

    public String getDescr() {
        return this.descr;
    }

    public String getImage() {
        return this.image;
    }

    public String getText() {
        return this.text;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
