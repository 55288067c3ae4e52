/*
 * Holds one goods list entry as five fields with no logic beyond storing and returning them; type
 * is a String here, not a number as in HistoryHomePage.
 */
package com.zenvolio.app.database.bean;

/**
 * A cached goods list of the home page, as JSON, per interest and type.
 */
public class HomePageGoodsList {
    private Long id;
    private long iid;
    private long rid;
    private String type;
    private String content;

    public HomePageGoodsList() {
    }

    /**
     * iid comes before rid here, the reverse of HistoryHomePage's constructor order; both are
     * long, so a swap compiles unnoticed.
     */
    public HomePageGoodsList(Long id, long iid, long rid, String type, String content) {
        this.id = id;
        this.iid = iid;
        this.rid = rid;
        this.type = type;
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

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
