/*
 * Keeps one category page's content keyed by interest and parent category, in four fields read and
 * written only through plain getters, setters and the two constructors.
 */
package com.zenvolio.app.database.bean;

/**
 * A cached goods category page, as JSON, per interest and parent category.
 */
public class HomeSortPage {
    private Long id;
    private long iid;
    /**
     * A primitive long, so an unset parent reads as 0 rather than null, and code cannot tell an
     * unset value from a stored 0.
     */
    private long parentId;
    private String content;

    public HomeSortPage() {
    }

    public HomeSortPage(Long id, long iid, long parentId, String content) {
        this.id = id;
        this.iid = iid;
        this.parentId = parentId;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getIid() {
        return iid;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
