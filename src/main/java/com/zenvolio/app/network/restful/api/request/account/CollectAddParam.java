/*
 * POST parameters for /v1/collect/add: a type, a unique key, a creator id and the content. The
 * reply is read as a CollectAddResponse.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.android.volley.Request;
import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class CollectAddParam extends AbstractParam {

	/**
	 * Boxed types let null mean the value was not set, and getParams sends that as an empty
	 * string.
	 */
	private Integer apiType;
	private String apiUniqKey;
	private Long apiCollectCreatorId;
	private String apiCollectContent;

	public CollectAddParam(String token) {
		super(token);
	}

	public String getApiCollectContent() {
		return apiCollectContent;
	}

	public Long getApiCollectCreatorId() {
		return apiCollectCreatorId;
	}

	public Integer getApiType() {
		return apiType;
	}

	public String getApiUniqKey() {
		return apiUniqKey;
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
		// Each call writes all four keys into the params map and overwrites earlier values. After
		// any call, the map holds type, uniqKey, collectCreatorId and collectContent.
		if(apiType!=null) {
			setParam("type", valueToString(apiType));
		}else {
			setParam("type", "");
		}
		if(apiUniqKey!=null) {
			setParam("uniqKey", valueToString(apiUniqKey));
		}else {
			setParam("uniqKey", "");
		}
		if(apiCollectCreatorId!=null) {
			setParam("collectCreatorId", valueToString(apiCollectCreatorId));
		}else {
			setParam("collectCreatorId", "");
		}
		// For example, if content is null but type is set, collectContent is sent as "" while type
		// goes through valueToString.
		if(apiCollectContent!=null) {
			setParam("collectContent", valueToString(apiCollectContent));
		}else {
			setParam("collectContent", "");
		}
		return params;
	}

	@Override
	public Map<String, String> getPathParams() {
		// No path params are added, because the URL has no placeholders.
		return pathParams;
	}

	@Override
	public Class<CollectAddResponse> getResponseClazz() {
		return CollectAddResponse.class;
	}

	@Override
	public String getRestUrl() {
		return ApiUrls.baseUrl + "/v1/collect/add";
	}

	public void setApiCollectContent(String apiCollectContent) {
		this.apiCollectContent = apiCollectContent;
	}

	public void setApiCollectCreatorId(Long apiCollectCreatorId) {
		this.apiCollectCreatorId = apiCollectCreatorId;
	}

	public void setApiType(Integer apiType) {
		this.apiType = apiType;
	}

	public void setApiUniqKey(String apiUniqKey) {
		this.apiUniqKey = apiUniqKey;
	}

}
