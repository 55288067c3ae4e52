/*
 * Holds two counters for one role id in three fields, set and read through plain accessors with no
 * arithmetic.
 */
package com.zenvolio.app.database.bean;

/**
 * The unread news and chat counts of an own role, for the left menu.
 */
public class RoleNewsCount {
    private Long roleId;
    /**
     * Both counts are ints stored as given; nothing here adds them together, clamps them at 0 or
     * resets them.
     */
    private int count;
    private int chatCount;

    public RoleNewsCount() {
    }

    public RoleNewsCount(Long roleId, int count, int chatCount) {
        this.roleId = roleId;
        this.count = count;
        this.chatCount = chatCount;
    }

    public Long getRoleId() {
        return roleId;
    }

    public void setRoleId(Long roleId) {
        this.roleId = roleId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getChatCount() {
        return chatCount;
    }

    public void setChatCount(int chatCount) {
        this.chatCount = chatCount;
    }
}
