/*
 * Holds one saved group chat as five plain fields, including a display name, a default name and an
 * image path, with no logic.
 */
package com.zenvolio.app.database.bean;

/**
 * A group chat saved to the contact list of role rid; cid is the channel id.
 */
public class GroupChatListItem {
    /**
     * This id is a String, not a long like the other ids here, so compare it with equals rather
     * than ==.
     */
    private String cid;
    private long rid;
    private String groupName;
    private String groupDefaultName;
    private String groupImgPath;

    public GroupChatListItem() {
    }

    /**
     * Three String arguments follow rid in a row. Passing them out of order compiles and can store
     * a name as the image path or the reverse.
     */
    public GroupChatListItem(String cid, long rid, String groupName, String groupDefaultName, String groupImgPath) {
        this.cid = cid;
        this.rid = rid;
        this.groupName = groupName;
        this.groupDefaultName = groupDefaultName;
        this.groupImgPath = groupImgPath;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupDefaultName() {
        return groupDefaultName;
    }

    public void setGroupDefaultName(String groupDefaultName) {
        this.groupDefaultName = groupDefaultName;
    }

    public String getGroupImgPath() {
        return groupImgPath;
    }

    public void setGroupImgPath(String groupImgPath) {
        this.groupImgPath = groupImgPath;
    }
}
