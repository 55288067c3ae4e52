/*
 * Gson-mapped reply or comment attached to a feed. It holds the comment id and time, the sender's
 * id, name and avatar, the id and name of the user being replied to, and the text, all as plain
 * fields behind getters and setters.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.google.gson.annotations.SerializedName;

/**
 * The comment time comes from the key "action_time", not a comment-specific key. When the JSON has
 * no "reply_id", replyId keeps the long default 0 and replyName stays null.
 */
public class FeedComment {
	/**
	 * 评论Id
	 */
	@SerializedName("comment_id")
	private long commentId;
	
	/**
	 * 评论时间
	 */
	@SerializedName("action_time")
	private long actionTime;
	
	/**
	 * 评论人id
	 */
	@SerializedName("sender_id")
	private long senderId;
	
	/**
	 * 评论人的名称
	 */
	@SerializedName("sender_name")
	private String senderName;
	
	/**
	 * 评论人头像
	 */
	@SerializedName("sender_img")
	private String senderImg;
	
	/**
	 * 回复的用户id
	 */
	@SerializedName("reply_id")
	private long replyId;
	
	/**
	 * 回复用户的名称
	 */
	@SerializedName("reply_name")
	private String replyName;
	
	/**
	 * 评论内容
	 */
	@SerializedName("content")
	private String content;

	public long getActionTime() {
		return actionTime;
	}

	public long getCommentId() {
		return commentId;
	}

	public String getContent() {
		return content;
	}

	public long getReplyId() {
		return replyId;
	}

	public String getReplyName() {
		return replyName;
	}

	public long getSenderId() {
		return senderId;
	}

	public String getSenderImg() {
		return senderImg;
	}

	public String getSenderName() {
		return senderName;
	}

	public void setActionTime(long actionTime) {
		this.actionTime = actionTime;
	}

	public void setCommentId(long commentId) {
		this.commentId = commentId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setReplyId(long replyId) {
		this.replyId = replyId;
	}

	public void setReplyName(String replyName) {
		this.replyName = replyName;
	}

	public void setSenderId(long senderId) {
		this.senderId = senderId;
	}

	public void setSenderImg(String senderImg) {
		this.senderImg = senderImg;
	}

	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
	
	
}
