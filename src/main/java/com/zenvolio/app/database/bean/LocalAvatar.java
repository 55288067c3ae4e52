/*
 * Holds one avatar's content text and the user id it belongs to, in three fields with plain
 * accessors.
 */
package com.zenvolio.app.database.bean;

/**
 * One avatar (role) of user uid, as JSON.
 */
public class LocalAvatar {
    /**
     * Boxed and nullable, as after the empty constructor; uid is a primitive long that starts at
     * 0.
     */
    private Long id;
    private long uid;
    private String content;

    public LocalAvatar() {
    }

    public LocalAvatar(Long id, long uid, String content) {
        this.id = id;
        this.uid = uid;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
