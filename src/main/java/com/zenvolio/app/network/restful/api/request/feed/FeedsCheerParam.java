/*
 * Builds a cheer request for one feed from its single feedId field, sending it as a body parameter
 * and reading the reply into FeedsCheerResponse.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class FeedsCheerParam extends AbstractParam{

	//Long参数 feedId
	private Long apiFeedId;
	public void setApiFeedId(Long apiFeedId) {
		this.apiFeedId = apiFeedId;
	}
	public Long getApiFeedId() {
		return apiFeedId;
	}

	public FeedsCheerParam(String cancelAt) {
		super(cancelAt);
	}

	@Override
	public Map<String, String> getParams() 
	{
		// The feedId key is always set, and a null id is sent as an empty string instead of
		// failing here.
		if(apiFeedId != null) setParam("feedId", valueToString(apiFeedId)) ;
		else setParam("feedId", "") ;
		return params;
	}

	@Override
	public Map<String, String> getPathParams() 
	{
		return pathParams;
	}

	@Override
	public Map<String, String> getHeaders() 
	{
		return headers;
	}

	@Override
	public String getRestUrl() 
	{
		return ApiUrls.baseUrl + "/v1/feeds/cheer";
	}

	/**
	 * Returns 1, the same code as the create requests, not the 0 that the cheers list uses.
	 */
	@Override
	public int getMethod() 
	{
		return 1;
	}

	@Override
	public Class<FeedsCheerResponse> getResponseClazz() 
	{
		return FeedsCheerResponse.class;
	}
	
}
