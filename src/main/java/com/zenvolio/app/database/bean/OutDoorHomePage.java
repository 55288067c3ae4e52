/*
 * Pairs an iid and a rid with a content string in a mutable record with plain getters and setters.
 * iid is a boxed Long and starts null from the no-arg constructor, while rid starts at 0 and
 * content at null.
 */
package com.zenvolio.app.database.bean;

public class OutDoorHomePage {
    private Long iid;
    private long rid;
    private String content;

    public OutDoorHomePage() {

    }

    public OutDoorHomePage(Long iid) {
        this.iid = iid;
    }

    public OutDoorHomePage(Long iid, long rid, String content) {
        this.iid = iid;
        this.rid = rid;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public Long getIid() {
        return iid;
    }

    public long getRid() {
        return rid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }
}
