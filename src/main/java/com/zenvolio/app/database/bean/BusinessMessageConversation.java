/*
 * Summarises one category of shop messages for a role as plain fields: its name, unread count, and
 * the time and text of its latest message. The constructor sets all seven fields in order. No
 * method here updates the count or the latest message on its own.
 */
package com.zenvolio.app.database.bean;

/**
 * The summary row of one shop message category for a role; the id is "rid_syscode".
 */
public class BusinessMessageConversation {
    /**
     * For example, rid 1024 and syscode 3 give "1024_3". setRid and setSyscode leave this string
     * as it was, so whoever changes them must rebuild it.
     */
    private String id;
    private int syscode;
    private long rid;
    private String name;
    /**
     * There is no floor at zero: setUnreadNumber stores negative values as given.
     */
    private int unreadNumber;
    private long latestMsgTime;
    private String latestMsgDesc;

    public BusinessMessageConversation() {
    }

    public BusinessMessageConversation(String id, int syscode, long rid, String name, int unreadNumber, long latestMsgTime, String latestMsgDesc) {
        this.id = id;
        this.syscode = syscode;
        this.rid = rid;
        this.name = name;
        this.unreadNumber = unreadNumber;
        this.latestMsgTime = latestMsgTime;
        this.latestMsgDesc = latestMsgDesc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSyscode() {
        return syscode;
    }

    public void setSyscode(int syscode) {
        this.syscode = syscode;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getUnreadNumber() {
        return unreadNumber;
    }

    public void setUnreadNumber(int unreadNumber) {
        this.unreadNumber = unreadNumber;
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
}
