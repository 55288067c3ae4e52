/*
 * Stores one banner's content with its role and module ids, in four fields set through the
 * constructors or setters and returned unchanged.
 */
package com.zenvolio.app.database.bean;

/**
 * One cached banner of a module, as JSON.
 */
public class LocalArticleBanner {
    private Long id;
    private long roleid;
    /**
     * An int, unlike the long module id in LocalArticle, so copying a value from there needs a
     * narrowing cast, which keeps only the low 32 bits.
     */
    private int moduleid;
    private String content;

    public LocalArticleBanner() {
    }

    public LocalArticleBanner(Long id, long roleid, int moduleid, String content) {
        this.id = id;
        this.roleid = roleid;
        this.moduleid = moduleid;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRoleid() {
        return roleid;
    }

    public void setRoleid(long roleid) {
        this.roleid = roleid;
    }

    public int getModuleid() {
        return moduleid;
    }

    public void setModuleid(int moduleid) {
        this.moduleid = moduleid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
