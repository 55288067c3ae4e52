/*
 * Holds one favourite as an id, the role id and the favourite's content string, stored and
 * returned unchanged.
 */
package com.zenvolio.app.database.bean;

/**
 * One favourite of role rid, as JSON; id is the favourite's id.
 */
public class LocalCollect {
    private Long id;
    private long rid;
    /**
     * The content lives in collect rather than in a field named content as in the sibling records,
     * so its accessors are getCollect and setCollect.
     */
    private String collect;

    public LocalCollect() {
    }

    public LocalCollect(Long id, long rid, String collect) {
        this.id = id;
        this.rid = rid;
        this.collect = collect;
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

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
