/*
 * Holds one group chat's detail string for an own role, keyed by a String channel id, in four
 * fields with plain accessors.
 */
package com.zenvolio.app.database.bean;

/**
 * The cached detail of a group chat for an own role.
 */
public class LocalGroupChatInfo {
    /**
     * Boxed and nullable; myRoleId is primitive and starts at 0.
     */
    private Long id;
    private long myRoleId;
    /**
     * A String, as in MessageConversation, so comparing channel ids needs equals rather than ==,
     * which compares references.
     */
    private String channelId;
    private String channelDetail;

    public LocalGroupChatInfo() {
    }

    public LocalGroupChatInfo(Long id, long myRoleId, String channelId, String channelDetail) {
        this.id = id;
        this.myRoleId = myRoleId;
        this.channelId = channelId;
        this.channelDetail = channelDetail;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getMyRoleId() {
        return myRoleId;
    }

    public void setMyRoleId(long myRoleId) {
        this.myRoleId = myRoleId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelDetail() {
        return channelDetail;
    }

    public void setChannelDetail(String channelDetail) {
        this.channelDetail = channelDetail;
    }
}
