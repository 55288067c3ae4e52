/*
 * Carries one comment notice as plain mutable fields. The no-argument constructor leaves id and
 * every string null, numbers zero and isRead false, while the fourteen-argument constructor copies
 * each argument into the field of the same name in declaration order. No accessor checks or
 * converts its value, so any range or null rule lives in the code that fills or stores the object.
 */
package com.zenvolio.app.database.bean;

/**
 * A notice about a comment on a topic.
 */
public class TopicNotify {
    /**
     * Boxed Long, so apart from the strings it is the only field that can be null.
     */
    private Long id;
    private int type;
    private long sid;
    private long cid;
    private int subjectType;
    private String subjectTitle;
    private String commentContent;
    private String contentDesc;
    private long rid;
    private String nickName;
    private String imgPath;
    private long toRid;
    /**
     * Primitive boolean, so it defaults to false and can never be null.
     */
    private boolean isRead;
    /**
     * Held as a raw long with no unit conversion, so getCommentTime returns whatever scale the
     * caller stored.
     */
    private long commentTime;

    public TopicNotify() {
    }

    /**
     * Arguments follow field order, and several neighbours share a type: sid and cid are both
     * long, and subjectTitle, commentContent and contentDesc are all String. A swap among them
     * compiles without complaint and puts values in the wrong fields.
     */
    public TopicNotify(Long id, int type, long sid, long cid, int subjectType, String subjectTitle, String commentContent, String contentDesc, long rid, String nickName, String imgPath, long toRid, boolean isRead, long commentTime) {
        this.id = id;
        this.type = type;
        this.sid = sid;
        this.cid = cid;
        this.subjectType = subjectType;
        this.subjectTitle = subjectTitle;
        this.commentContent = commentContent;
        this.contentDesc = contentDesc;
        this.rid = rid;
        this.nickName = nickName;
        this.imgPath = imgPath;
        this.toRid = toRid;
        this.isRead = isRead;
        this.commentTime = commentTime;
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

    public long getSid() {
        return sid;
    }

    public void setSid(long sid) {
        this.sid = sid;
    }

    public long getCid() {
        return cid;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public int getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(int subjectType) {
        this.subjectType = subjectType;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public void setSubjectTitle(String subjectTitle) {
        this.subjectTitle = subjectTitle;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public long getToRid() {
        return toRid;
    }

    public void setToRid(long toRid) {
        this.toRid = toRid;
    }

    /**
     * The accessor pair is getIsRead/setIsRead rather than isRead, so callers must use these exact
     * names.
     */
    public boolean getIsRead() {
        return isRead;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }
}
