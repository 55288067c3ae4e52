/*
 * Holds one information entry as plain mutable fields, each with a getter and setter and no checks
 * or derived values. The counts browseNum, commentNum and praiseNum, the ids iid and newsId, the
 * text fields and the two int codes type and dataType are stored exactly as set. jsonData holds a
 * list of InformationObj items.
 */
package com.zenvolio.app.module.base.information.bean;

import java.util.List;

public class Information {
	private int browseNum;
	private int commentNum;
	private String content;
	private int dataType;
	private String desc;
	private long iid;
	private String image;
	/**
	 * Exposed through isPraise() and setPraise(), so JavaBeans-style introspection sees the
	 * boolean property as praise, not isPraise.
	 */
	private boolean isPraise;
	/**
	 * setJsonData keeps the caller's list itself, so later changes to that list show through
	 * getJsonData(); the field stays null until set.
	 */
	private List<InformationObj> jsonData;
	private String label;
	private String newsId;
	private int praiseNum;
	private String source;
	private String tags;
	private String title;
	private int type;

	public int getBrowseNum() {
		return browseNum;
	}

	public int getCommentNum() {
		return commentNum;
	}

	public String getContent() {
		return content;
	}

	public int getDataType() {
		return dataType;
	}

	public String getDesc() {
		return desc;
	}

	public long getIid() {
		return iid;
	}

	public String getImage() {
		return image;
	}

	public List<InformationObj> getJsonData() {
		return jsonData;
	}

	public String getLabel() {
		return label;
	}

	public String getNewsId() {
		return newsId;
	}

	public int getPraiseNum() {
		return praiseNum;
	}

	public String getSource() {
		return source;
	}

	public String getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public boolean isPraise() {
		return isPraise;
	}

	public void setBrowseNum(int browseNum) {
		this.browseNum = browseNum;
	}

	public void setCommentNum(int commentNum) {
		this.commentNum = commentNum;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setIid(long iid) {
		this.iid = iid;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setJsonData(List<InformationObj> jsonData) {
		this.jsonData = jsonData;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public void setPraise(boolean isPraise) {
		this.isPraise = isPraise;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}
}
