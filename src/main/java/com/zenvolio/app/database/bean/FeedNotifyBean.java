/*
 * Carries one feed notice for one role as plain fields: who sent it, the post's id and type, the
 * time and the read flag. The full constructor fills all twelve fields in declaration order. The
 * no-argument constructor leaves them at their defaults.
 */
package com.zenvolio.app.database.bean;

/**
 * A notice about a feed post (like, comment, repost) for role rid; unRead 0 means unread and 1
 * read.
 */
public class FeedNotifyBean {
    /**
     * This is a boxed Long, so it is null until set, and unboxing it while null throws
     * NullPointerException.
     */
    private Long id;
    private long rid;
    private int type;
    private String content;
    private long senderId;
    private String senderImg;
    private String senderName;
    private String notifyDesc;
    private long feedId;
    private int feedType;
    private long time;
    /**
     * On a no-argument instance this starts at 0, which the class note reads as unread.
     * ArticleCommentNotify likewise defaults to unread, through its boolean set to false.
     */
    private int unRead;

    public FeedNotifyBean() {
    }

    /**
     * type and feedType are both ints, while senderId, feedId and time are longs. Any mix-up
     * between arguments of the same type compiles without error, so the argument order must match
     * exactly.
     */
    public FeedNotifyBean(Long id, long rid, int type, String content, long senderId, String senderImg, String senderName, String notifyDesc, long feedId, int feedType, long time, int unRead) {
        this.id = id;
        this.rid = rid;
        this.type = type;
        this.content = content;
        this.senderId = senderId;
        this.senderImg = senderImg;
        this.senderName = senderName;
        this.notifyDesc = notifyDesc;
        this.feedId = feedId;
        this.feedType = feedType;
        this.time = time;
        this.unRead = unRead;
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

    public long getSenderId() {
        return senderId;
    }

    public void setSenderId(long senderId) {
        this.senderId = senderId;
    }

    public String getSenderImg() {
        return senderImg;
    }

    public void setSenderImg(String senderImg) {
        this.senderImg = senderImg;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getNotifyDesc() {
        return notifyDesc;
    }

    public void setNotifyDesc(String notifyDesc) {
        this.notifyDesc = notifyDesc;
    }

    public long getFeedId() {
        return feedId;
    }

    public void setFeedId(long feedId) {
        this.feedId = feedId;
    }

    public int getFeedType() {
        return feedType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUnRead() {
        return unRead;
    }

    /**
     * Stores any int; values other than 0 and 1 are kept as given.
     */
    public void setUnRead(int unRead) {
        this.unRead = unRead;
    }
}
