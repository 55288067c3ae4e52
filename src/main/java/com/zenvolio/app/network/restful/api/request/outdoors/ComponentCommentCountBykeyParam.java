/*
 * Describes a count lookup for comments keyed by iid, key and subKey. Unlike the other requests in
 * this package it uses method code 0 and sends nothing in params. Instead, getPathParams fills
 * three entries whose names match the placeholders in the URL template from getRestUrl.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ComponentCommentCountBykeyParam extends AbstractParam {

	private Long apiIid;

	private String apiKey;

	private String apiSubKey;

	public ComponentCommentCountBykeyParam(String url) {
		super(url);
	}


	public Long getApiIid() {
		return apiIid;
	}

	public String getApiKey() {
		return apiKey;
	}

	public String getApiSubKey() {
		return apiSubKey;
	}

	@Override
	public Map<String, String> getHeaders() {
		return headers;
	}


	@Override
	public int getMethod() {
		return 0;
	}

	@Override
	public Map<String, String> getParams() {
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		// Every placeholder gets an entry even when its field is null, and the value is then an
		// empty string; with only apiKey set, iid and subKey are empty.
		if (null != apiIid) {
			setPathParams("iid", valueToString(apiIid));
		}else {
			setPathParams("iid", "");
		}
		if (null != apiKey) {
			setPathParams("key", valueToString(apiKey));
		}else {
			setPathParams("key", "");
		}
		if (null != apiSubKey) {
			setPathParams("subKey", valueToString(apiSubKey));
		}else {
			setPathParams("subKey", "");
		}
		return pathParams;
	}


	@Override
	public Class<ComponentCommentCountBykeyResponse> getResponseClazz() {
		return ComponentCommentCountBykeyResponse.class;
	}

	@Override
	public String getRestUrl() {
		return ApiUrls.baseUrl + "/v1/component/comment/count/bykey?iid={iid}&key={key}&subKey={subKey}";
	}



	public void setApiIid(Long apiIid) {
		this.apiIid = apiIid;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public void setApiSubKey(String apiSubKey) {
		this.apiSubKey = apiSubKey;
	}
}
