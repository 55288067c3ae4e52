/*
 * Holds one feed post as seven fields: a nullable id, the role, the list type, the post's own id,
 * its club, its time and its content text. The methods only store and return these fields.
 */
package com.zenvolio.app.database.bean;

/**
 * One cached feed post of a list type for a role, as JSON; belongId is the club the post belongs
 * to.
 */
public class LocalFeed {
    /**
     * id and feedId differ: id is boxed and nullable, feedId is the post's primitive long id and
     * reads 0 when unset.
     */
    private Long id;
    private long roleId;
    private int type;
    private long feedId;
    private long belongId;
    private long feedTime;
    private String content;

    public LocalFeed() {
    }

    /**
     * roleId, feedId, belongId and feedTime are four longs in a row after the int type, so a swap
     * among them compiles; passing the time before the feed id stores the time in feedId.
     */
    public LocalFeed(Long id, long roleId, int type, long feedId, long belongId, long feedTime, String content) {
        this.id = id;
        this.roleId = roleId;
        this.type = type;
        this.feedId = feedId;
        this.belongId = belongId;
        this.feedTime = feedTime;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public long getBelongId() {
        return belongId;
    }

    public void setBelongId(long belongId) {
        this.belongId = belongId;
    }

    public long getFeedTime() {
        return feedTime;
    }

    public void setFeedTime(long feedTime) {
        this.feedTime = feedTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
