/*
 * Serializable data holder for one collected item, with plain getters and setters and no
 * validation. It carries fields for several kinds of content: text, voice, image, video, an
 * article and a CommonCard, plus creator, location, an int type and a collect time. Nothing here
 * ties the type value to which fields are filled, so any field may be null or zero.
 */
package com.zenvolio.app.module.base.collect.bean;

import com.zenvolio.app.bean.CommonCard;
import com.zenvolio.app.bean.Location;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping fields changes it.
 */
public class CollectBean implements Serializable{

	/**
	 * Primitive fields default to 0 when the source never sets them, so an id of 0 can mean unset.
	 */
	private long id;
	private String text;
	/**
	 * Not always remote: DetailVoiceDownloadCallback replaces this with a local file path after a
	 * download succeeds.
	 */
	private String voiceUrl;
	private int voiceLength;
	private String imageUrl;
	private String videoUrl;
	private String videoImageUrl;
	private int videoLength;
	private String iname;
	/**
	 * Location and CommonCard references are stored as given by the setters, so changes the caller
	 * makes to those objects show through here.
	 */
	private Location location;
	private String creatorName;
	private String creatorHeadImg;
	private CommonCard commonCard;
	/**
	 * Int code for the kind of item; no constants or checks in this class limit its range.
	 */
	private int type;
	/**
	 * The article fields keep their underscored names, and so do their accessors, such as
	 * getArticle_id.
	 */
	private String article_id;
	private String article_desc;
	private String article_title;
	private String article_thumbnail;
	private long collectTime;

	public String getArticle_desc() {
		return article_desc;
	}

	public String getArticle_id() {
		return article_id;
	}

	public String getArticle_thumbnail() {
		return article_thumbnail;
	}

	public String getArticle_title() {
		return article_title;
	}

	public long getCollectTime() {
		return collectTime;
	}

	public CommonCard getCommonCard() {
		return commonCard;
	}

	public String getCreatorHeadImg() {
		return creatorHeadImg;
	}

	public String getCreatorName() {
		return creatorName;
	}

	public long getId() {
		return id;
	}

	/**
	 * FavoriteImageClickListener wraps this value in a one-element array for the image viewer.
	 */
	public String getImageUrl() {
		return imageUrl;
	}

	public String getIname() {
		return iname;
	}

	public Location getLocation() {
		return location;
	}

	public String getText() {
		return text;
	}

	public int getType() {
		return type;
	}

	public String getVideoImageUrl() {
		return videoImageUrl;
	}

	public int getVideoLength() {
		return videoLength;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public int getVoiceLength() {
		return voiceLength;
	}

	/**
	 * FavoriteVoiceClickListener passes this value straight to playVoiceOrDownload, so after a
	 * download it hands over the local path.
	 */
	public String getVoiceUrl() {
		return voiceUrl;
	}

	public void setArticle_desc(String article_desc) {
		this.article_desc = article_desc;
	}

	public void setArticle_id(String article_id) {
		this.article_id = article_id;
	}

	public void setArticle_thumbnail(String article_thumbnail) {
		this.article_thumbnail = article_thumbnail;
	}

	public void setArticle_title(String article_title) {
		this.article_title = article_title;
	}

	public void setCollectTime(long collectTime) {
		this.collectTime = collectTime;
	}

	public void setCommonCard(CommonCard commonCard) {
		this.commonCard = commonCard;
	}

	public void setCreatorHeadImg(String creatorHeadImg) {
		this.creatorHeadImg = creatorHeadImg;
	}

	public void setCreatorName(String creatorName) {
		this.creatorName = creatorName;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setIname(String iname) {
		this.iname = iname;
	}

	public void setLocation(Location location) {
		this.location = location;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setVideoImageUrl(String videoImageUrl) {
		this.videoImageUrl = videoImageUrl;
	}

	public void setVideoLength(int videoLength) {
		this.videoLength = videoLength;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setVoiceLength(int voiceLength) {
		this.voiceLength = voiceLength;
	}

	public void setVoiceUrl(String voiceUrl) {
		this.voiceUrl = voiceUrl;
	}
}
