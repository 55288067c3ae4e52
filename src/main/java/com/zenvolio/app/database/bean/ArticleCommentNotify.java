/*
 * Carries one comment notice as plain fields: the sender's details, the comment's id and time, the
 * article title and the receiving role, with a boolean read flag. The full constructor sets all
 * thirteen fields in declaration order. The no-argument one leaves them at defaults for the
 * setters to fill.
 */
package com.zenvolio.app.database.bean;

/**
 * A comment notice on an article, kept for the receiving role (toRid) until read.
 */
public class ArticleCommentNotify {
    /**
     * This is a boxed Long, so it is null on a new instance until it is set. Unboxing that null
     * into a long throws NullPointerException.
     */
    private Long id;
    private int type;
    private String content;
    private long senderId;
    private String senderImg;
    private String senderName;
    private String keyPoint;
    private long toRid;
    private String notifyDesc;
    private String title;
    private long commentId;
    private long commentTime;
    /**
     * This is a primitive boolean, so a no-argument instance starts false, which means unread. The
     * other notice beans here keep their read state as an int instead.
     */
    private boolean isRead;

    public ArticleCommentNotify() {
    }

    /**
     * senderId, toRid, commentId and commentTime are all long. commentId and commentTime sit next
     * to each other, so passing them swapped compiles silently and stores the wrong values.
     */
    public ArticleCommentNotify(Long id, int type, String content, long senderId, String senderImg, String senderName, String keyPoint, long toRid, String notifyDesc, String title, long commentId, long commentTime, boolean isRead) {
        this.id = id;
        this.type = type;
        this.content = content;
        this.senderId = senderId;
        this.senderImg = senderImg;
        this.senderName = senderName;
        this.keyPoint = keyPoint;
        this.toRid = toRid;
        this.notifyDesc = notifyDesc;
        this.title = title;
        this.commentId = commentId;
        this.commentTime = commentTime;
        this.isRead = isRead;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public String getKeyPoint() {
        return keyPoint;
    }

    public void setKeyPoint(String keyPoint) {
        this.keyPoint = keyPoint;
    }

    public long getToRid() {
        return toRid;
    }

    public void setToRid(long toRid) {
        this.toRid = toRid;
    }

    public String getNotifyDesc() {
        return notifyDesc;
    }

    public void setNotifyDesc(String notifyDesc) {
        this.notifyDesc = notifyDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    /**
     * This getter is named getIsRead rather than isRead. It returns the field as last set, which
     * is false by default.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }
}
