/*
 * Stores one list item's content text with its role and module ids; the class only stores and
 * returns these four values.
 */
package com.zenvolio.app.database.bean;

/**
 * One cached list item of a module, as JSON.
 */
public class LocalArticle {
    private Long id;
    /**
     * myroleid and moduleId are both long and adjacent in the constructor, so swapping them
     * compiles; LocalArticleBanner keeps its module id as an int instead.
     */
    private long myroleid;
    private long moduleId;
    private String content;

    public LocalArticle() {
    }

    public LocalArticle(Long id, long myroleid, long moduleId, String content) {
        this.id = id;
        this.myroleid = myroleid;
        this.moduleId = moduleId;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMyroleid() {
        return myroleid;
    }

    public void setMyroleid(long myroleid) {
        this.myroleid = myroleid;
    }

    public long getModuleId() {
        return moduleId;
    }

    public void setModuleId(long moduleId) {
        this.moduleId = moduleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
