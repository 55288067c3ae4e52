/*
 * GET parameters for /v1/friends/all. rid is supplied as a path param whose name matches the {rid}
 * placeholder in the URL, and the body params are returned as they are.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.android.volley.Request;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class FriendsAllParam extends AbstractParam {

	private Long apiRid;

	public FriendsAllParam(String token) {
		super(token);
	}

	public Long getApiRid() {
		return apiRid;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}

	@Override
	public int getMethod() {
		return Request.Method.GET;
	}

	@Override
	public Map<String, String> getParams() {
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		if(apiRid!=null) {
			// This runs on every call, and a null rid is given as an empty string.
			setPathParams("rid", valueToString(apiRid));
		}else {
			setPathParams("rid", "");
		}
		return pathParams;
	}

	@Override
	public Class<FriendsAllResponse> getResponseClazz() {
		return FriendsAllResponse.class;
	}

	@Override
	public String getRestUrl() {
		return ApiUrls.baseUrl + "/v1/friends/all?rid={rid}&";
	}

	public void setApiRid(Long apiRid) {
		this.apiRid = apiRid;
	}

}
