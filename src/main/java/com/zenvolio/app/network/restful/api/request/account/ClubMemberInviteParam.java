/*
 * POST parameters for the /v1/clubMemberInvite endpoint. They hold cid, rid and toRidString, and
 * the reply is read as a plain ApiResponse.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.android.volley.Request;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ClubMemberInviteParam extends AbstractParam {

	/**
	 * These are null until set, and getParams sends a null field as an empty string rather than
	 * leaving the key out.
	 */
	private Long apiCid;
	private Long apiRid;
	private String apiToRidString;

	public ClubMemberInviteParam(String token) {
		super(token);
	}

	public Long getApiCid() {
		return apiCid;
	}

	public Long getApiRid() {
		return apiRid;
	}

	public String getApiToRidString() {
		return apiToRidString;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		return Request.Method.POST;
	}

	@Override
	public Map<String, String> getParams() {
		// All three keys are rewritten on every call, so values set after an earlier call are
		// picked up. For example, with only apiCid set, rid and toRidString go out as empty
		// strings.
		if(apiToRidString!=null) {
			setParam("toRidString", valueToString(apiToRidString));
		}else {
			setParam("toRidString", "");
		}
		if(apiCid!=null) {
			setParam("cid", valueToString(apiCid));
		}else {
			setParam("cid", "");
		}
		if(apiRid!=null) {
			setParam("rid", valueToString(apiRid));
		}else {
			setParam("rid", "");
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
		// A fixed path on the configured base URL, with no path params.
		return ApiUrls.baseUrl + "/v1/clubMemberInvite";
	}

	public void setApiCid(Long apiCid) {
		this.apiCid = apiCid;
	}

	public void setApiRid(Long apiRid) {
		this.apiRid = apiRid;
	}

	public void setApiToRidString(String apiToRidString) {
		this.apiToRidString = apiToRidString;
	}

}
