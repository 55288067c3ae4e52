/*
 * Plain data holder for a news article sent in chat: id, title, description, thumbnail and
 * interest name, each stored and returned unchanged by its getter and setter.
 */
package com.zenvolio.app.bean;

/**
 * A news article sent in chat (message body type 8).
 */
public class News {

    /**
     * The id is held as a String, so any comparison of ids is a text comparison.
     */
    private String article_id;

    private String article_title;

    private String article_desc;

    private String article_thumbnail;

    /**
     * Only the interest's name is kept here; this class holds no interest id.
     */
    private String interest_name;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_desc() {
        return article_desc;
    }

    public void setArticle_desc(String article_desc) {
        this.article_desc = article_desc;
    }

    public String getArticle_thumbnail() {
        return article_thumbnail;
    }

    public void setArticle_thumbnail(String article_thumbnail) {
        this.article_thumbnail = article_thumbnail;
    }

    public String getInterest_name() {
        return interest_name;
    }

    public void setInterest_name(String interest_name) {
        this.interest_name = interest_name;
    }
}
