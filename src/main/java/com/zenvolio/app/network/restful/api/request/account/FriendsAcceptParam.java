/*
 * POST parameters for /v1/friends/accept. friendsId and verifyCode go in the body, and the reply
 * is read as a FriendsAcceptResponse.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.android.volley.Request;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class FriendsAcceptParam extends AbstractParam {

	/**
	 * Null fields are sent as empty strings rather than being left out.
	 */
	private Long apiFriendsId;
	private String apiVerifyCode;

	public FriendsAcceptParam(String token) {
		super(token);
	}

	public Long getApiFriendsId() {
		return apiFriendsId;
	}

	public String getApiVerifyCode() {
		return apiVerifyCode;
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
		// Both keys are rewritten on every call, so the map reflects the current field values each
		// time it is read.
		if(apiFriendsId!=null) {
			setParam("friendsId", valueToString(apiFriendsId));
		}else {
			setParam("friendsId", "");
		}
		if(apiVerifyCode!=null) {
			setParam("verifyCode", valueToString(apiVerifyCode));
		}else {
			setParam("verifyCode", "");
		}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return pathParams;
	}

	@Override
	public Class<FriendsAcceptResponse> getResponseClazz() {
		return FriendsAcceptResponse.class;
	}

	@Override
	public String getRestUrl() {
		// A fixed path on the configured base URL.
		return ApiUrls.baseUrl + "/v1/friends/accept";
	}

	public void setApiFriendsId(Long apiFriendsId) {
		this.apiFriendsId = apiFriendsId;
	}

	public void setApiVerifyCode(String apiVerifyCode) {
		this.apiVerifyCode = apiVerifyCode;
	}

}
