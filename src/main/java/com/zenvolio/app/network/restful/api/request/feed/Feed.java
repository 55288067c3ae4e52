/*
 * Gson-mapped feed entry that carries ids, sender profile data, counters, content, location and
 * the caller's own praise state. Each field binds to the snake_case key in its annotation, so
 * renaming a Java field is harmless, but changing an annotation string changes which JSON key is
 * read. Unlike Comment, it has no equals or hashCode, so two Feed objects are equal only if they
 * are the same instance.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.network.restful.api.request.account.UserRole;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 动态
 */
public class Feed{
	/**
	 * 动态id
	 */
	@SerializedName("feed_id")
	private long feedId;
	
	/**
	 * 动态所属组织id
	 */
	@SerializedName("feed_belong_id")
	private long feedBelongId;
	
	/**
	 * 发布人id
	 */
	@SerializedName("sender_id")
	private long senderId;

	/**
	 * 动态类型
	 */
	@SerializedName("feed_type")
	private int feedType;
	
	/**
	 * 该动态是否来自同步动态
	 */
	@SerializedName("is_belong_club")
	private boolean isBelongClub;
	
	/**
	 * 动态时间
	 */
	@SerializedName("feed_time")
	private long feedTime;
	
	/**
	 * 转发数量
	 */
	@SerializedName("forward_num")
	private int forwardNum;

	/**
	 * 回复数量
	 */
	@SerializedName("relpy_num")
	private int relpyNum;
	
	/**
	 * 点赞数量
	 */
	@SerializedName("praise_num")
	private int praiseNum;
	

	
	/**
	 * 发布人头像
	 */
	@SerializedName("sender_img")
	private String senderImg;
	
	/**
	 * 发布人的名字
	 */
	@SerializedName("sender_name")
	private String senderName;
	
	/**
	 * 发布人的性别
	 */
	@SerializedName("sender_sex")
	private int senderSex;
	
	/**
	 * 个性标签
	 */
	@SerializedName("sender_label")
	private String senderLabel;
	
	/**
	 * 发布人的等级
	 */
	@SerializedName("sender_level")
	private int senderLevel;
	
	/**
	 * 动态内容
	 */
	@SerializedName("feed_content")
	private String feedContent;
	
	/**
	 * 位置
	 */
	@SerializedName("location")
	private String location;
	
	/**
	 * Has no documented meaning here; it holds the raw string from the "ext" key and is returned
	 * unchanged by getExt.
	 */
	@SerializedName("ext")
	private String ext;
	
	/**
	 * 此动态是否是我赞的
	 */
	@SerializedName("is_praise_by_me")
	private boolean isPraiseByMe;

	/**
	 * 动态的来源
	 */
	@SerializedName("source")
	private String source;

	/**
	 * Each element is parsed as a UserRole from the "roles" array; the list stays null when the
	 * key is absent.
	 */
	@SerializedName("roles")
	private List<UserRole> roles;

	/**
	 * 手机类型
	 */
	@SerializedName("phone_type")
	private String phoneType;

	public String getExt() {
		return ext;
	}

	public long getFeedBelongId() {
		return feedBelongId;
	}

	public String getFeedContent() {
		return feedContent;
	}

	public long getFeedId() {
		return feedId;
	}

	public long getFeedTime() {
		return feedTime;
	}

	public int getFeedType() {
		return feedType;
	}

	public int getForwardNum() {
		return forwardNum;
	}

	public String getLocation() {
		return location;
	}

	public int getPraiseNum() {
		return praiseNum;
	}

	/**
	 * Returns the value of the JSON key "relpy_num"; the annotation string must keep that exact
	 * spelling or the count stays 0.
	 */
	public int getRelpyNum() {
		return relpyNum;
	}


	public String getSenderImg() {
		return senderImg;
	}

	public String getSenderLabel() {
		return senderLabel;
	}

	public int getSenderLevel() {
		return senderLevel;
	}

	public String getSenderName() {
		return senderName;
	}

	public int getSenderSex() {
		return senderSex;
	}

	/**
	 * The accessors for isBelongClub and isPraiseByMe drop the "is" prefix (setBelongClub,
	 * setPraiseByMe). Gson binds the fields directly, so these names have no effect on parsing.
	 */
	public boolean isBelongClub() {
		return isBelongClub;
	}

	public boolean isPraiseByMe() {
		return isPraiseByMe;
	}

	public void setBelongClub(boolean isBelongClub) {
		this.isBelongClub = isBelongClub;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public void setFeedBelongId(long feedBelongId) {
		this.feedBelongId = feedBelongId;
	}

	public void setFeedContent(String feedContent) {
		this.feedContent = feedContent;
	}

	public void setFeedId(long feedId) {
		this.feedId = feedId;
	}

	public void setFeedTime(long feedTime) {
		this.feedTime = feedTime;
	}

	public void setFeedType(int feedType) {
		this.feedType = feedType;
	}

	public void setForwardNum(int forwardNum) {
		this.forwardNum = forwardNum;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setPraiseByMe(boolean isPraiseByMe) {
		this.isPraiseByMe = isPraiseByMe;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	public void setRelpyNum(int relpyNum) {
		this.relpyNum = relpyNum;
	}


	public void setSenderImg(String senderImg) {
		this.senderImg = senderImg;
	}

	public void setSenderLabel(String senderLabel) {
		this.senderLabel = senderLabel;
	}

	public void setSenderLevel(int senderLevel) {
		this.senderLevel = senderLevel;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setSenderSex(int senderSex) {
		this.senderSex = senderSex;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public List<UserRole> getRoles() {
		return roles;
	}

	public void setRoles(List<UserRole> roles) {
		this.roles = roles;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public long getSenderId() {
		return senderId;
	}

	public void setSenderId(long senderId) {
		this.senderId = senderId;
	}
}
