/*
 * Builds a paged request for the cheers on one feed. Unlike the create requests, it sends nothing
 * in params; getPathParams supplies feedId and pageNo under the same names as the {feedId} and
 * {pageNo} placeholders in getRestUrl. The reply is read into FeedsCheersListResponse.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class FeedsCheersListParam extends AbstractParam {
	
	//Long参数 feedId
	private Long apiFeedId ;
	public void setApiFeedId(Long apiFeedId)
	{
		this.apiFeedId = apiFeedId ;
	}
	public Long getApiFeedId()
	{
		return this.apiFeedId ;
	}
	
	//Integer参数 pageNo
	private Integer apiPageNo ;
	public void setApiPageNo(Integer apiPageNo)
	{
		this.apiPageNo = apiPageNo ;
	}
	public Integer getApiPageNo()
	{
		return this.apiPageNo ;
	}
	
	public FeedsCheersListParam(String cancelAt)
	{
		super(cancelAt) ;
	}
	
	/**
	 * No body parameters are added, because both values travel through getPathParams instead.
	 */
	@Override
	public Map<String, String> getParams() 
	{
		return params;
	}
	
	@Override
	public Map<String, String> getPathParams() 
	{
		// Keys must match the placeholder names in getRestUrl; with feedId 42 and pageNo 2, the
		// map holds valueToString(42) under feedId and valueToString(2) under pageNo, and a null
		// value gives "".
		if(apiFeedId != null) setPathParams("feedId", valueToString(apiFeedId)) ;
		else setPathParams("feedId", "") ;
		
		if(apiPageNo != null) setPathParams("pageNo", valueToString(apiPageNo)) ;
		else setPathParams("pageNo", "") ;
		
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
		return ApiUrls.baseUrl + "/v1/feeds/cheers/list?" + "feedId={feedId}&pageNo={pageNo}&";
	}
	
	/**
	 * Returns 0, the only request in this package that does not return 1.
	 */
	@Override
	public int getMethod() 
	{
		return 0;
	}
	
	@Override
	public Class<FeedsCheersListResponse> getResponseClazz() 
	{
		return FeedsCheersListResponse.class ;
	}

}
