/*
 * Holds one conversation row of twenty fields: the keys (id, owner role, channel, the other role),
 * display fields, a summary of the latest message, counters and flags, and a draft. Every method
 * stores or returns one field without checks, so fields that belong together, such as isMentioned
 * and atMsgIdList or latestMsgTime and latestMsgDesc, stay consistent only if callers set them
 * together.
 */
package com.zenvolio.app.database.bean;

/**
 * One chat conversation of an own role (roleId) on a channel. topOrder is above 0 while the
 * conversation is pinned, later pins first.
 */
public class MessageConversation {
    /**
     * id is boxed and nullable; roleId and receiveRoleId are primitive longs, so an unset
     * receiving role reads 0.
     */
    private Long id;
    private long roleId;
    /**
     * A String key; compare it with equals, since == on Strings compares references.
     */
    private String channelId;
    private long receiveRoleId;
    /**
     * type and latestMsgType are plain int codes; no method here limits them to a range.
     */
    private int type;
    private String name;
    private String avatar;
    private String label;
    private String fromInterestName;
    private long latestMsgTime;
    private String latestMsgDesc;
    private int latestMsgType;
    /**
     * Stored as given; nothing here keeps it at or above 0 or clears it, so resetting it takes an
     * explicit setUnreadNumber(0).
     */
    private int unreadNumber;
    /**
     * The four boolean fields read false after the empty constructor; their accessors use the
     * getIs and setIs prefixes, such as getIsNotify and setIsNotify, rather than a plain is
     * prefix.
     */
    private boolean isNotify;
    private boolean isMentioned;
    /**
     * A plain String; nothing in this class parses it, splits it or checks that it agrees with
     * isMentioned.
     */
    private String atMsgIdList;
    /**
     * A null draft and an empty one are different values; this class does not treat them as the
     * same.
     */
    private String draft;
    /**
     * Reads 0 after the empty constructor, which by the class comment means not pinned; no method
     * here assigns or compares pin values.
     */
    private long topOrder;
    private int existInChannelStatus;
    private boolean isGroupSavedToContactList;

    public MessageConversation() {
    }

    /**
     * Twenty arguments in field order; runs of one type, such as name, avatar, label and
     * fromInterestName as four Strings or isNotify and isMentioned as two booleans, let a swap
     * compile silently.
     */
    public MessageConversation(Long id, long roleId, String channelId, long receiveRoleId, int type, String name, String avatar, String label, String fromInterestName, long latestMsgTime, String latestMsgDesc, int latestMsgType, int unreadNumber, boolean isNotify, boolean isMentioned, String atMsgIdList, String draft, long topOrder, int existInChannelStatus, boolean isGroupSavedToContactList) {
        this.id = id;
        this.roleId = roleId;
        this.channelId = channelId;
        this.receiveRoleId = receiveRoleId;
        this.type = type;
        this.name = name;
        this.avatar = avatar;
        this.label = label;
        this.fromInterestName = fromInterestName;
        this.latestMsgTime = latestMsgTime;
        this.latestMsgDesc = latestMsgDesc;
        this.latestMsgType = latestMsgType;
        this.unreadNumber = unreadNumber;
        this.isNotify = isNotify;
        this.isMentioned = isMentioned;
        this.atMsgIdList = atMsgIdList;
        this.draft = draft;
        this.topOrder = topOrder;
        this.existInChannelStatus = existInChannelStatus;
        this.isGroupSavedToContactList = isGroupSavedToContactList;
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

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public long getReceiveRoleId() {
        return receiveRoleId;
    }

    public void setReceiveRoleId(long receiveRoleId) {
        this.receiveRoleId = receiveRoleId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getFromInterestName() {
        return fromInterestName;
    }

    public void setFromInterestName(String fromInterestName) {
        this.fromInterestName = fromInterestName;
    }

    public long getLatestMsgTime() {
        return latestMsgTime;
    }

    public void setLatestMsgTime(long latestMsgTime) {
        this.latestMsgTime = latestMsgTime;
    }

    public String getLatestMsgDesc() {
        return latestMsgDesc;
    }

    public void setLatestMsgDesc(String latestMsgDesc) {
        this.latestMsgDesc = latestMsgDesc;
    }

    public int getLatestMsgType() {
        return latestMsgType;
    }

    public void setLatestMsgType(int latestMsgType) {
        this.latestMsgType = latestMsgType;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
    }

    public boolean getIsNotify() {
        return isNotify;
    }

    public void setIsNotify(boolean isNotify) {
        this.isNotify = isNotify;
    }

    public boolean getIsMentioned() {
        return isMentioned;
    }

    public void setIsMentioned(boolean isMentioned) {
        this.isMentioned = isMentioned;
    }

    public String getAtMsgIdList() {
        return atMsgIdList;
    }

    public void setAtMsgIdList(String atMsgIdList) {
        this.atMsgIdList = atMsgIdList;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public long getTopOrder() {
        return topOrder;
    }

    public void setTopOrder(long topOrder) {
        this.topOrder = topOrder;
    }

    public int getExistInChannelStatus() {
        return existInChannelStatus;
    }

    public void setExistInChannelStatus(int existInChannelStatus) {
        this.existInChannelStatus = existInChannelStatus;
    }

    public boolean getIsGroupSavedToContactList() {
        return isGroupSavedToContactList;
    }

    public void setIsGroupSavedToContactList(boolean isGroupSavedToContactList) {
        this.isGroupSavedToContactList = isGroupSavedToContactList;
    }
}
