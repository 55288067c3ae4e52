/*
 * Holds one draft as a key plus four values: the role that wrote it, the target, an int kind and
 * the text.
 */
package com.zenvolio.app.database.bean;

/**
 * An unsent comment draft of a role on one target.
 */
public class CommentCache {
    /**
     * This is a boxed Long, so it is null until set, and unboxing it then throws
     * NullPointerException.
     */
    private Long id;
    private long roleId;
    private long targetId;
    private int type;
    private String content;

    public CommentCache() {
    }

    /**
     * roleId and targetId are adjacent longs. If they are passed swapped, the code still compiles
     * and files the draft under the wrong role.
     */
    public CommentCache(Long id, long roleId, long targetId, int type, String content) {
        this.id = id;
        this.roleId = roleId;
        this.targetId = targetId;
        this.type = type;
        this.content = content;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getRoleId() {
        return roleId;
    }

    public void setRoleId(long roleId) {
        this.roleId = roleId;
    }

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
