/*
 * Reply to the notice request. It carries the announcement text, the notice image and the notice
 * time under the same JSON keys that Club uses for those fields.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.google.gson.annotations.SerializedName;

public class ClubsNoticeGetResponse extends AbstractResponse{

    @SerializedName("announcement")
    private String announcement;
    @SerializedName("notice_img")
    private String noticeImg;
    /**
     * A primitive long, so a reply without notice_time reads as 0 rather than null.
     */
    @SerializedName("notice_time")
    private long noticeTime;

    public String getAnnouncement() {
        return announcement;
    }

    public String getNoticeImg() {
        return noticeImg;
    }

    public long getNoticeTime() {
        return noticeTime;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setNoticeImg(String noticeImg) {
        this.noticeImg = noticeImg;
    }

    public void setNoticeTime(long noticeTime) {
        this.noticeTime = noticeTime;
    }
}
