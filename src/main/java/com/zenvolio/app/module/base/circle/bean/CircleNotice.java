package com.zenvolio.app.module.base.circle.bean;

/**
 * A circle's announcement as cached per role and circle in the preferences
 * ("club_noitce_<rid>_<cid>"): its text, image and time, and whether the user has yet to read it
 * and whether the chat should open it by itself. A new notice starts unread and shown by itself.
 */
public class CircleNotice {
    private String announcement;
    private String noticeImg;
    /**
     * The server's time of the notice; 0 means none.
     */
    private long noticeTime;
    private boolean isUnRead = true;
    private boolean isAutoShow = true;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getNoticeImg() {
        return noticeImg;
    }

    public void setNoticeImg(String noticeImg) {
        this.noticeImg = noticeImg;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }

    public boolean isUnRead() {
        return isUnRead;
    }

    public void setIsUnRead(boolean isUnRead) {
        this.isUnRead = isUnRead;
    }

    public boolean isAutoShow() {
        return isAutoShow;
    }

    public void setIsAutoShow(boolean isAutoShow) {
        this.isAutoShow = isAutoShow;
    }
}
