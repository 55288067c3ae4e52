/*
 * Holds one stored topic list: a nullable Long id, two numeric keys and a content string, with
 * plain getters and setters that check nothing.
 */
package com.zenvolio.app.database.bean;

/**
 * One cached topic list of a module, as JSON.
 */
public class TopicList {
    /**
     * Boxed, unlike the other fields, so it can be null, and the no-argument constructor leaves it
     * null.
     */
    private Long id;
    private long rid;
    private int moduleId;
    private String content;

    public TopicList() {
    }

    public TopicList(Long id, long rid, int moduleId, String content) {
        this.id = id;
        this.rid = rid;
        this.moduleId = moduleId;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
