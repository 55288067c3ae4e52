package com.zenvolio.app.module.base.video.bean;

import com.zenvolio.app.network.restful.api.request.account.UserRole;
import java.io.Serializable;
import java.util.List;

/**
 * A live broadcast or its replay, as the server lists and details it.
 */
public class Video implements Serializable {
    /** Room number, the key of the live room and its playlists. */
    private String roomNo;
    private String title;
    /** URL of the cover image. */
    private String cover;
    /** Start of the broadcast, ms. */
    private long createTime;
    /** 0 not started, 1 live, 2 replay, 3 polling stops, 4 deleted. */
    private Integer status;
    /** Role id of the host. */
    private long rid;
    private String nickname;
    /** Host's avatar URL. */
    private String imgPath;
    private String label;
    private String signature;
    private int followerNum;
    private int followNum;
    /** 1 man, other values woman. */
    private int sex;
    /** Whether the viewer follows the host. */
    private boolean follow;
    /** Viewers now watching. */
    private int liveNum;
    /** Viewers shown in the room's header. */
    private List<UserRole> visitRoles;
    /** Latest viewer actions (joins, likes). */
    private List<OnlineAction> actions;
    private int praiseNum;
    /** Whether the viewer has liked it. */
    private boolean praise;
    /** Likers, newest first. */
    private List<UserRole> praiseRoles;
    /** Times the replay was watched. */
    private int playTimes;
    /** Length of the replay, ms. */
    private long dur;
    /** End of the broadcast, ms. */
    private long finishTime;
    private int commentNum;
    /** Place of the broadcast. */
    private String area;
    /** Frame size as "WxH". */
    private String vsize;
    private boolean live;
    /** URL of the live playlist. */
    private String indexM3u8;
    /** URL of the replay playlist. */
    private String vodM3u8;

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public long getRid() {
        return rid;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getFollowerNum() {
        return followerNum;
    }

    public void setFollowerNum(int followerNum) {
        this.followerNum = followerNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public int getLiveNum() {
        return liveNum;
    }

    public void setLiveNum(int liveNum) {
        this.liveNum = liveNum;
    }

    public List<UserRole> getVisitRoles() {
        return visitRoles;
    }

    public void setVisitRoles(List<UserRole> visitRoles) {
        this.visitRoles = visitRoles;
    }

    public List<OnlineAction> getActions() {
        return actions;
    }

    public void setActions(List<OnlineAction> actions) {
        this.actions = actions;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public List<UserRole> getPraiseRoles() {
        return praiseRoles;
    }

    public void setPraiseRoles(List<UserRole> praiseRoles) {
        this.praiseRoles = praiseRoles;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public long getDur() {
        return dur;
    }

    public void setDur(long dur) {
        this.dur = dur;
    }

    public long getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getVsize() {
        return vsize;
    }

    public void setVsize(String vsize) {
        this.vsize = vsize;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getIndexM3u8() {
        return indexM3u8;
    }

    public void setIndexM3u8(String indexM3u8) {
        this.indexM3u8 = indexM3u8;
    }

    public String getVodM3u8() {
        return vodM3u8;
    }

    public void setVodM3u8(String vodM3u8) {
        this.vodM3u8 = vodM3u8;
    }

    /**
     * One action of a viewer in the room (joined, liked ...), shown in the comment stream.
     */
    public static class OnlineAction implements Serializable {
        private long id;
        /** Viewer's nickname. */
        private String name;
        /** Text of the action. */
        private String action;
        /** When it happened, ms. */
        private long time;
        private int sex;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAction() {
            return action;
        }

        public long getTime() {
            return time;
        }

        public int getSex() {
            return sex;
        }
    }
}
