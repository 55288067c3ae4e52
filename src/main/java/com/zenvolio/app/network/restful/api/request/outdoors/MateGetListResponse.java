/*
 * Adds one page of mate activities to the shared AbstractResponse shape. It carries the page
 * position and totals, the activity entries as MateInfo and the banners as ArticleBanner. Missing
 * keys leave the counts at 0 and the lists null, so check the lists before iterating.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.network.restful.api.AbstractResponse;
import com.zenvolio.app.network.restful.api.request.config.ArticleBanner;
import com.google.gson.annotations.SerializedName;

public class MateGetListResponse extends AbstractResponse {

	/**
	 * The page keys are snake_case, unlike activityList. The annotations bind them to the
	 * camelCase fields.
	 */
	@SerializedName("current_page")
	private int currentPage;
	
	@SerializedName("total_page")
	private int totalPage;
	
	/**
	 * A long, unlike the int page counts, so a record total above the int range still parses.
	 */
	@SerializedName("total_record")
	private long totalRecord;
	
	@SerializedName("activityList")
	private java.util.List<MateInfo> activityList;
	
	@SerializedName("banners")
	private java.util.List<ArticleBanner> banners;

	public java.util.List<MateInfo> getActivityList() {
		return activityList;
	}

	public java.util.List<ArticleBanner> getBanners() {
		return banners;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getTotalPage() {
		return totalPage;
	}

	public long getTotalRecord() {
		return totalRecord;
	}

	public void setActivityList(java.util.List<MateInfo> activityList) {
		this.activityList = activityList;
	}

	public void setBanners(java.util.List<ArticleBanner> banners) {
		this.banners = banners;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void setTotalPage(int totalPage) {
		this.totalPage = totalPage;
	}

	public void setTotalRecord(long totalRecord) {
		this.totalRecord = totalRecord;
	}
}
