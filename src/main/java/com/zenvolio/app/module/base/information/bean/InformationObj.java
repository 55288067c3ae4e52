/*
 * Holds four mutable attributes of one entry in an Information's jsonData list (description, a
 * long durTime, thumbnail and url), each with a getter and setter and no checks.
 */
package com.zenvolio.app.module.base.information.bean;

public class InformationObj {
	private String desc;
	private long durTime;
	private String thumbnail;
	private String url;

	public String getDesc() {
		return desc;
	}

	public long getDurTime() {
		return durTime;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public String getUrl() {
		return url;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDurTime(long durTime) {
		this.durTime = durTime;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
