/*
 * Holds one member's content text with the member's id and the club id, with plain accessors and
 * no checks.
 */
package com.zenvolio.app.database.bean;

/**
 * A member of club cid, as JSON; id is the member's role id.
 */
public class LocalClubMember {
    /**
     * id is boxed and may be null, while cid is a primitive long reading 0 when unset.
     */
    private Long id;
    private long cid;
    private String content;

    public LocalClubMember() {
    }

    public LocalClubMember(Long id, long cid, String content) {
        this.id = id;
        this.cid = cid;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
