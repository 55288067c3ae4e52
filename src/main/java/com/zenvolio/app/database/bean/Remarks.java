/*
 * Holds one remark row of seven fields: id, key, remark text, the ids rid and uid, a time and an
 * int type; the methods only store and return them.
 */
package com.zenvolio.app.database.bean;

/**
 * A remark name a role gave to a contact or group (key).
 */
public class Remarks {
    private Long id;
    /**
     * A String, so one field can hold either kind of target; type is a separate int, and nothing
     * here ties its value to the form of the key.
     */
    private String key;
    private String remark;
    private long rid;
    private long uid;
    private long time;
    private int type;

    public Remarks() {
    }

    /**
     * rid, uid and time are three longs in a row, so swapping any two compiles.
     */
    public Remarks(Long id, String key, String remark, long rid, long uid, long time, int type) {
        this.id = id;
        this.key = key;
        this.remark = remark;
        this.rid = rid;
        this.uid = uid;
        this.time = time;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
