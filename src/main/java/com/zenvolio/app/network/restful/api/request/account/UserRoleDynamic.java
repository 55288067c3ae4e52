/*
 * Holds a set of per-user counters that Gson parses from the keys in each @SerializedName, with
 * one getter and one setter per counter and no logic between them. A key absent from the JSON
 * leaves its count at 0, so a reader cannot tell a missing key from a real zero.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.google.gson.annotations.SerializedName;

/**
 * The Javadoc below gives sample values for five keys only; the task, friend, interest, order,
 * club, picture and video counts use the same int form.
 */
public class UserRoleDynamic {
    /**
     * fans_num : 0
     * follow_num : 0
     * favorite_num : 0
     * comment_num : 0
     * feed_num : 0
     */
    @SerializedName("fans_num")
    private int fansNum;

    @SerializedName("follow_num")
    private int followNum;

    public void setFollowNum(int followNum){
        this.followNum = followNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    @SerializedName("task_num")
    private int taskNum;//任务
    @SerializedName("friend_num")
    private int friendNum;//好友
    @SerializedName("interest_num")
    private int interestNum;//兴趣
    @SerializedName("order_num")
    private int orderNum;//订单消息

    /**
     * The key role_club_Num mixes snake_case with a capital N; it must match the JSON exactly or
     * this count stays 0.
     */
    @SerializedName("role_club_Num")
    private int roleClubNum; //组织的个数
    @SerializedName("pictures_num")
    private int picturesNum; //图片的个数
    @SerializedName("videos_num")
    private int videosNum; // 视频的个数

    public int getRoleClubNum() {
        return roleClubNum;
    }

    public void setRoleClubNum(int roleClubNum) {
        this.roleClubNum = roleClubNum;
    }

    public int getPicturesNum() {
        return picturesNum;
    }

    public void setPicturesNum(int picturesNum) {
        this.picturesNum = picturesNum;
    }

    public int getVideosNum() {
        return videosNum;
    }

    public void setVideosNum(int videosNum) {
        this.videosNum = videosNum;
    }

    public int getTaskNum() {
        return taskNum;
    }

    public void setTaskNum(int taskNum) {
        this.taskNum = taskNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getInterestNum() {
        return interestNum;
    }

    public void setInterestNum(int interestNum) {
        this.interestNum = interestNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getFeedNum() {
        return feedNum;
    }

    public void setFeedNum(int feedNum) {
        this.feedNum = feedNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    /**
     * These three fields sit after the accessors but are parsed the same way, since Gson reads
     * fields regardless of their position in the class.
     */
    @SerializedName("favorite_num")
    private int favoriteNum;

    @SerializedName("comment_num")
    private int commentNum;
    @SerializedName("feed_num")
    private int feedNum;
}
