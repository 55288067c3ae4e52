/*
 * Holds the fields for a club announcement update and turns them into a string map of form
 * parameters for the "/v1/clubs/update_announcement" path under ApiUrls.baseUrl. Callers set the
 * fields through the setters, and the request code then reads getParams, getMethod, getRestUrl and
 * getResponseClazz. getParams reads the fields at the moment it is called, so the setters must run
 * first. Headers and path parameters are passed through from AbstractParam unchanged, and the
 * reply is parsed as a plain ApiResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ClubsUpdateAnnouncementParam extends AbstractParam {
	private String apiAnnouncement;
	private Long apiCid;
	private Long apiInterestId;
	private Boolean apiIsCleanCement;
	private Boolean apiIsCleanNoticeImg;
	private String apiNoticeImg;

	/**
	 * The cancelAt string is only handed to the AbstractParam constructor; this class never reads
	 * it again.
	 */
	public ClubsUpdateAnnouncementParam(String cancelAt) {
		super(cancelAt);
	}

	public String getApiAnnouncement() {
		return this.apiAnnouncement;
	}

	public Long getApiCid() {
		return this.apiCid;
	}

	public Long getApiInterestId() {
		return this.apiInterestId;
	}

	public Boolean getApiIsCleanCement() {
		return this.apiIsCleanCement;
	}

	public Boolean getApiIsCleanNoticeImg() {
		return this.apiIsCleanNoticeImg;
	}

	public String getApiNoticeImg() {
		return this.apiNoticeImg;
	}

	@Override
	public Map<String, String> getHeaders() {
		return this.headers;
	}

	@Override
	public int getMethod() {
		// Returns 1, the same value as every other class here whose data goes through getParams;
		// the classes that fill path parameters return 0 instead.
		return 1;
	}

	@Override
	public Map<String, String> getParams() {
		if (this.apiCid != null) {
			setParam("cid", valueToString(this.apiCid));
		} else {
			setParam("cid", "");
		}
		if (this.apiAnnouncement != null) {
			setParam("announcement", valueToString(this.apiAnnouncement));
		} else {
			setParam("announcement", "");
		}
		if (this.apiIsCleanCement != null) {
			setParam("isCleanCement", valueToString(this.apiIsCleanCement));
		} else {
			setParam("isCleanCement", "");
		}
		if (this.apiInterestId != null) {
			setParam("interestId", valueToString(this.apiInterestId));
		} else {
			setParam("interestId", "");
		}
		if (this.apiNoticeImg != null) {
			setParam("noticeImg", valueToString(this.apiNoticeImg));
		} else {
			setParam("noticeImg", "");
		}
		if (this.apiIsCleanNoticeImg != null) {
			setParam("isCleanNoticeImg", valueToString(this.apiIsCleanNoticeImg));
		} else {
			setParam("isCleanNoticeImg", "");
		}
		return this.params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return this.pathParams;
	}

	@Override
	public Class<ApiResponse> getResponseClazz() {
		return ApiResponse.class;
	}

	@Override
	public String getRestUrl() {
		return ApiUrls.baseUrl + "/v1/clubs/update_announcement";
	}

	public void setApiAnnouncement(String apiAnnouncement) {
		this.apiAnnouncement = apiAnnouncement;
	}

	public void setApiCid(Long apiCid) {
		this.apiCid = apiCid;
	}

	public void setApiInterestId(Long apiInterestId) {
		this.apiInterestId = apiInterestId;
	}

	public void setApiIsCleanCement(Boolean apiIsCleanCement) {
		this.apiIsCleanCement = apiIsCleanCement;
	}

	public void setApiIsCleanNoticeImg(Boolean apiIsCleanNoticeImg) {
		this.apiIsCleanNoticeImg = apiIsCleanNoticeImg;
	}

	public void setApiNoticeImg(String apiNoticeImg) {
		this.apiNoticeImg = apiNoticeImg;
	}
}
