/*
 * Gson-mapped record of one feed action, holding its id and time, the sender's id, name, avatar,
 * sex, signature and label, and the content. It is a plain holder: the getters and setters only
 * read and write fields. It defines no equality, so matching actions must be done by comparing
 * getActionId.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.google.gson.annotations.SerializedName;

public class FeedAction {
	/**
	 * 动作id
	 */
	@SerializedName("action_id")
	private long actionId;
	
	/**
	 * 动作时间
	 */
	@SerializedName("action_time")
	private long actionTime;
	
	/**
	 * 发送人id
	 */
	@SerializedName("sender_id")
	private long senderId;
	
	/**
	 * 发送人的名称
	 */
	@SerializedName("sender_name")
	private String senderName;
	
	/**
	 * 发送人头像
	 */
	@SerializedName("sender_img")
	private String senderImg;
	
	/**
	 * 发送人的性别
	 */
	@SerializedName("sender_sex")
	private int senderSex;
	
	/**
	 * 发送人的签名
	 */
	@SerializedName("sender_signature")
	private String senderSignature;
	
	/**
	 * 发送人的标签
	 */
	@SerializedName("sender_label")
	private String senderLabel;
	

	/**
	 * 内容
	 */
	@SerializedName("content")
	private String content;

	
	/**
	 * Holds 0 when the JSON lacks "action_id", because Gson leaves a long field at its default;
	 * the same applies to actionTime, senderId and senderSex.
	 */
	public long getActionId() {
		return actionId;
	}

	public long getActionTime() {
		return actionTime;
	}

	public String getContent() {
		return content;
	}

	public long getSenderId() {
		return senderId;
	}

	public String getSenderImg() {
		return senderImg;
	}

	public String getSenderLabel() {
		return senderLabel;
	}

	public String getSenderName() {
		return senderName;
	}

	public int getSenderSex() {
		return senderSex;
	}

	/**
	 * senderSignature is read from "sender_signature", a key that the feed comment record does not
	 * map, so it exists only on this type.
	 */
	public String getSenderSignature() {
		return senderSignature;
	}

	public void setActionId(long actionId) {
		this.actionId = actionId;
	}

	public void setActionTime(long actionTime) {
		this.actionTime = actionTime;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setSenderId(long senderId) {
		this.senderId = senderId;
	}

	public void setSenderImg(String senderImg) {
		this.senderImg = senderImg;
	}

	public void setSenderLabel(String senderLabel) {
		this.senderLabel = senderLabel;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}

	public void setSenderSex(int senderSex) {
		this.senderSex = senderSex;
	}

	public void setSenderSignature(String senderSignature) {
		this.senderSignature = senderSignature;
	}

	
}
