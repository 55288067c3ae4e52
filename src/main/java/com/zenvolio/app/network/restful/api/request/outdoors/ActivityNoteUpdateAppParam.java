/*
 * Describes one call to the note-update endpoint. The setters store the note's owner ids, its
 * string id and its content fields. getParams hands all nine to the inherited setParam under their
 * wire keys and returns the params map. getRestUrl appends a fixed path to ApiUrls.baseUrl, and
 * the reply is read as the generic ApiResponse. As in the other form requests, values are copied
 * only when getParams runs.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ActivityNoteUpdateAppParam extends AbstractParam {

	private Long apiIid;

	private Long apiRid;
	/**
	 * Unlike the Long ids above it, the note id is held as a String.
	 */
	private String apiNoteId;

	private String apiTitle;

	private String apiImage;

	private String apiDesc;

	private String apiTags;

	/**
	 * Sent as tripDur; it is the only Integer among the content fields.
	 */
	private Integer apiTripDur;

	private String apiContent;

	public ActivityNoteUpdateAppParam(String url) {
		super(url);
	}


	public String getApiContent() {
		return apiContent;
	}

	public String getApiDesc() {
		return apiDesc;
	}

	public Long getApiIid() {
		return apiIid;
	}

	public String getApiImage() {
		return apiImage;
	}

	public String getApiNoteId() {
		return apiNoteId;
	}

	public Long getApiRid() {
		return apiRid;
	}

	public String getApiTags() {
		return apiTags;
	}

	public String getApiTitle() {
		return apiTitle;
	}

	public Integer getApiTripDur() {
		return apiTripDur;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		// Same constant method code 1 as the other form requests.
		return 1;
	}

	@Override
	public Map<String, String> getParams() {

		// A null field is sent as an empty string, not left out, so leaving apiTitle unset sends
		// title as an empty value alongside the other eight keys.
		if (null != apiIid) {
			setParam("iid", valueToString(apiIid));
		} else {
			setParam("iid", "");
		}

		if (null != apiRid) {
			setParam("rid", valueToString(apiRid));
		} else {
			setParam("rid", "");
		}

		if (null != apiNoteId) {
			setParam("noteId", valueToString(apiNoteId));
		} else {
			setParam("noteId", "");
		}

		if (null != apiTitle) {
			setParam("title", valueToString(apiTitle));
		} else {
			setParam("title", "");
		}

		if (null != apiImage) {
			setParam("image", valueToString(apiImage));
		} else {
			setParam("image", "");
		}

		if (null != apiDesc) {
			setParam("desc", valueToString(apiDesc));
		} else {
			setParam("desc", "");
		}

		if (null != apiTags) {
			setParam("tags", valueToString(apiTags));
		} else {
			setParam("tags", "");
		}

		if (null != apiTripDur) {
			setParam("tripDur", valueToString(apiTripDur));
		} else {
			setParam("tripDur", "");
		}

		if (null != apiContent) {
			setParam("content", valueToString(apiContent));
		} else {
			setParam("content", "");
		}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}


	@Override
	public Class<ApiResponse> getResponseClazz() {
		// Only the shared ApiResponse type is parsed, so the caller gets no note-specific fields
		// back.
		return ApiResponse.class;
	}

	@Override
	public String getRestUrl() {
		return ApiUrls.baseUrl + "/v1/activity/note/update/app";
	}

	public void setApiContent(String apiContent) {
		this.apiContent = apiContent;
	}

	public void setApiDesc(String apiDesc) {
		this.apiDesc = apiDesc;
	}

	public void setApiIid(Long apiIid) {
		this.apiIid = apiIid;
	}

	public void setApiImage(String apiImage) {
		this.apiImage = apiImage;
	}

	public void setApiNoteId(String apiNoteId) {
		this.apiNoteId = apiNoteId;
	}

	public void setApiRid(Long apiRid) {
		this.apiRid = apiRid;
	}

	public void setApiTags(String apiTags) {
		this.apiTags = apiTags;
	}

	public void setApiTitle(String apiTitle) {
		this.apiTitle = apiTitle;
	}

	public void setApiTripDur(Integer apiTripDur) {
		this.apiTripDur = apiTripDur;
	}
}
