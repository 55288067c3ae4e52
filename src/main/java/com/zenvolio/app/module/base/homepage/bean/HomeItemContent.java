/*
 * Carries one item of a home page section, as held in HomeTypeContent's content and tailContent
 * lists. It is a plain holder: each field goes in and out through a getter and setter with no
 * checks or conversion, so strings and lists stay null and numbers stay zero until set. Among the
 * shown classes, HomeDataLoadTask and HomePageResponseListener read only its sortColumn, from
 * items of a type-9 section, to pick the goods list that belongs to the item.
 */
package com.zenvolio.app.module.base.homepage.bean;

import com.zenvolio.app.bean.OperateAction;

import java.util.List;

public class HomeItemContent {

    /**
     * Held as given; this class never reads or acts on it.
     */
    private OperateAction action;
    private String activityCycle;//活动期间
    private String address;
    private String begAddr;
    private long browseCount;
    private int commentNum;//评论数
    private int contentType;
    /**
     * Cost kept as text, apart from the numeric price field below; nothing here keeps the two in
     * agreement.
     */
    private String costv2;//费用
    private long createTime;//创建时间
    private String days;
    private String desc;
    private String extra;
    private long fansNum;//关注数量
    /**
     * Text forms of the end and start times, stored apart from startTime and never derived from it
     * in this class.
     */
    private String formatEndTime;
    private String formatStartTime;
    private long iid;
    private String image;//图片链接
    private String iname;//兴趣名称
    /**
     * Written by both setIsPraise and setPraise and read by isPraise, so either setter may be
     * used.
     */
    private boolean isPraise;//是否被喜欢的Flag
    private int joinNumber;//报名数量
    private String key;
    /**
     * Held by reference: getLabels returns this same list, so changes made through it change this
     * item.
     */
    private List<String> labels;
    /**
     * The leader fields hold the same kinds of values as GoodsRecommendBean's img_path, label,
     * nickname, rid and sex, kept flat on the item rather than in a nested object.
     */
    private String leaderHead;//头像
    private String leaderLabel;
    private String leaderName;
    private long leaderRid;
    private int leaderSex;
    private String levelIcon;
    /**
     * A count kept apart from the praises list; nothing here ties praiseNum to praises.size().
     */
    private int praiseNum; //喜欢
    /**
     * Entries of type GoodsRecommendBean; the list is held by reference and stays null until set.
     */
    private List<GoodsRecommendBean> praises;
    private double price;
    /**
     * When this item sits in a type-9 section, String.valueOf(sortColumn) becomes a goods key: for
     * example 3 becomes "3", which HomeDataLoadTask uses for the cached goods list and
     * HomePageResponseListener passes to fragment.loadGoods.
     */
    private int sortColumn;
    private long startTime;
    private int subTag;
    private int subType;
    private String tag;
    private String title;
    private int tripDur;
    private String util;

    public OperateAction getAction() {
        return action;
    }

    public String getActivityCycle() {
        return activityCycle;
    }

    public String getAddress() {
        return address;
    }

    public String getBegAddr() {
        return begAddr;
    }

    public long getBrowseCount() {
        return browseCount;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCostv2() {
        return costv2;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getDays() {
        return days;
    }

    public String getDesc() {
        return desc;
    }

    public String getExtra() {
        return extra;
    }

    public long getFansNum() {
        return fansNum;
    }

    public String getFormatEndTime() {
        return formatEndTime;
    }

    public String getFormatStartTime() {
        return formatStartTime;
    }

    public long getIid() {
        return iid;
    }

    public String getImage() {
        return image;
    }

    public String getIname() {
        return iname;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public String getKey() {
        return key;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getLeaderHead() {
        return leaderHead;
    }

    public String getLeaderLabel() {
        return leaderLabel;
    }

    public String getLeaderName() {
        return leaderName;
    }

    public long getLeaderRid() {
        return leaderRid;
    }

    public int getLeaderSex() {
        return leaderSex;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    /**
     * Returns the stored list itself, or null when it was never set.
     */
    public List<GoodsRecommendBean> getPraises() {
        return praises;
    }

    public double getPrice() {
        return price;
    }

    public int getSortColumn() {
        return sortColumn;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getSubTag() {
        return subTag;
    }

    public int getSubType() {
        return subType;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getTripDur() {
        return tripDur;
    }

    public String getUtil() {
        return util;
    }

    public boolean isPraise() {
        return isPraise;
    }

    public void setAction(OperateAction action) {
        this.action = action;
    }

    public void setActivityCycle(String activityCycle) {
        this.activityCycle = activityCycle;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBegAddr(String begAddr) {
        this.begAddr = begAddr;
    }

    public void setBrowseCount(long browseCount) {
        this.browseCount = browseCount;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCostv2(String costv2) {
        this.costv2 = costv2;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setFansNum(long fansNum) {
        this.fansNum = fansNum;
    }

    public void setFormatEndTime(String formatEndTime) {
        this.formatEndTime = formatEndTime;
    }

    public void setFormatStartTime(String formatStartTime) {
        this.formatStartTime = formatStartTime;
    }

    public void setIid(long iid) {
        this.iid = iid;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIname(String iname) {
        this.iname = iname;
    }

    /**
     * Same effect as setPraise; both write the single isPraise field.
     */
    public void setIsPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public void setJoinNumber(int joinNumber) {
        this.joinNumber = joinNumber;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLeaderHead(String leaderHead) {
        this.leaderHead = leaderHead;
    }

    public void setLeaderLabel(String leaderLabel) {
        this.leaderLabel = leaderLabel;
    }

    public void setLeaderName(String leaderName) {
        this.leaderName = leaderName;
    }

    public void setLeaderRid(long leaderRid) {
        this.leaderRid = leaderRid;
    }

    public void setLeaderSex(int leaderSex) {
        this.leaderSex = leaderSex;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    /**
     * Same effect as setIsPraise; both write the single isPraise field.
     */
    public void setPraise(boolean isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setPraises(List<GoodsRecommendBean> praises) {
        this.praises = praises;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * The value becomes a goods cache key only when HomeDataLoadTask reads it, so changing it
     * later does not rename keys already stored in the fragment's goodsCache.
     */
    public void setSortColumn(int sortColumn) {
        this.sortColumn = sortColumn;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setSubTag(int subTag) {
        this.subTag = subTag;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTripDur(int tripDur) {
        this.tripDur = tripDur;
    }

    public void setUtil(String util) {
        this.util = util;
    }
}
