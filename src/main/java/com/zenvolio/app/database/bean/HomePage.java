/*
 * Carries an interest's page content with a role id, as three fields set through the constructors
 * or setters; nothing parses or checks the content string.
 */
package com.zenvolio.app.database.bean;

/**
 * The cached home page of an interest, as JSON.
 */
public class HomePage {
    /**
     * Boxed, so it may be null, as after the empty constructor; rid is primitive and starts at 0.
     */
    private Long iid;
    private long rid;
    private String content;

    public HomePage() {
    }

    public HomePage(Long iid, long rid, String content) {
        this.iid = iid;
        this.rid = rid;
        this.content = content;
    }

    public Long getIid() {
        return iid;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
