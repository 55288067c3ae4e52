/*
 * Describes one paged fetch from the notes-get endpoint, with apiType choosing what comes back.
 * getParams sends iid, rid, type, pageSize and pageNum through the inherited setParam and writes
 * an empty string for each null field. It then returns the params map. The reply is parsed as
 * ActivityNotesGetAppResponse, and the URL is a fixed path on ApiUrls.baseUrl.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ActivityNotesGetAppParam extends AbstractParam {

	/**
	 * api中 iid:领队的iid
	 */
	private Long apiIid;

	/**
	 * 普通用户rid
	 */
	private Long apiRid;
	/**
	 * 0 获取游记  1获取活动评价 2获取游记+评价
	 */
	private Integer apiType;

	/**
	 * Page number and size are passed on as set; nothing here checks that they are positive.
	 */
	private Integer apiPageNum;

	private Integer apiPageSize;

	public ActivityNotesGetAppParam(String url) {
		super(url);
	}


	public Long getApiIid() {
		return apiIid;
	}

	public Integer getApiPageNum() {
		return apiPageNum;
	}

	public Integer getApiPageSize() {
		return apiPageSize;
	}

	public Long getApiRid() {
		return apiRid;
	}

	public Integer getApiType() {
		return apiType;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}


	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public Map<String, String> getParams() {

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

		// An unset type goes out as an empty string, not as any of the three codes listed on the
		// field.
		if (null != apiType) {
			setParam("type", valueToString(apiType));
		} else {
			setParam("type", "");
		}

		if (null != apiPageSize) {
			setParam("pageSize", valueToString(apiPageSize));
		} else {
			setParam("pageSize", "");
		}

		if (null != apiPageNum) {
			setParam("pageNum", valueToString(apiPageNum));
		} else {
			setParam("pageNum", "");
		}

		// Unlike the note-list request, no queryKey, tag or moduleId key is sent here.
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}


	@Override
	public Class<ActivityNotesGetAppResponse> getResponseClazz() {
		return ActivityNotesGetAppResponse.class;
	}

	@Override
	public String getRestUrl() {
		return ApiUrls.baseUrl + "/v1/activity/notes/get/app";
	}

	public void setApiIid(Long apiIid) {
		this.apiIid = apiIid;
	}

	public void setApiPageNum(Integer apiPageNum) {
		this.apiPageNum = apiPageNum;
	}

	public void setApiPageSize(Integer apiPageSize) {
		this.apiPageSize = apiPageSize;
	}

	public void setApiRid(Long apiRid) {
		this.apiRid = apiRid;
	}

	public void setApiType(Integer apiType) {
		this.apiType = apiType;
	}
}
