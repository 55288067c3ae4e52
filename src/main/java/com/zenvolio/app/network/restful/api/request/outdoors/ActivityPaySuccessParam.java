/*
 * Describes the call made to the paySuccess endpoint for an activity. The setters store the
 * activity id, the leader and user ids, a uid and the joined member ids as one string. getParams
 * passes all five to the inherited setParam, with an empty string for each null, and returns the
 * params map. The reply is read as the generic ApiResponse.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ActivityPaySuccessParam extends AbstractParam {

	/**
	 * 领队iid
	 */
	private Long apiIid;

	/**
	 * 普通用户rid
	 */
	private Long apiRid;

	/**
	 * 活动ID
	 */
	private Long apiActivityId;

	/**
	 * 纪录为jsonarray, 存用户id,用逗号隔开
	 */
	private String apiJoinIds;

	/**
	 * Sent as uid; it has no field note and is set independently of apiRid.
	 */
	private Long apiUid;

	public ActivityPaySuccessParam(String url) {
		super(url);
	}


	public Long getApiActivityId() {
		return apiActivityId;
	}

	public Long getApiIid() {
		return apiIid;
	}

	public String getApiJoinIds() {
		return apiJoinIds;
	}

	public Long getApiRid() {
		return apiRid;
	}

	public Long getApiUid() {
		return apiUid;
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

		if (null != apiActivityId) {
			setParam("activityId", valueToString(apiActivityId));
		} else {
			setParam("activityId", "");
		}

		if (null != apiIid) {
			setParam("iid", valueToString(apiIid));
		} else {
			setParam("iid", "");
		}

		if (null != apiUid) {
			setParam("uid", valueToString(apiUid));
		} else {
			setParam("uid", "");
		}

		if (null != apiRid) {
			setParam("rid", valueToString(apiRid));
		} else {
			setParam("rid", "");
		}

		// joinIds is one string built by the caller; no splitting or checking of the ids happens
		// here.
		if (null != apiJoinIds) {
			setParam("joinIds", valueToString(apiJoinIds));
		} else {
			setParam("joinIds", "");
		}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}


	@Override
	public Class<ApiResponse> getResponseClazz() {
		return ApiResponse.class;
	}

	@Override
	public String getRestUrl() {
		return ApiUrls.baseUrl + "/v1/activity/paySuccess";
	}

	public void setApiActivityId(Long apiActivityId) {
		this.apiActivityId = apiActivityId;
	}

	public void setApiIid(Long apiIid) {
		this.apiIid = apiIid;
	}

	public void setApiJoinIds(String apiJoinIds) {
		this.apiJoinIds = apiJoinIds;
	}

	public void setApiRid(Long apiRid) {
		this.apiRid = apiRid;
	}

	public void setApiUid(Long apiUid) {
		this.apiUid = apiUid;
	}
}
