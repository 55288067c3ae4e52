/*
 * Collects the fields of a new image feed entry and turns them into a request through the
 * AbstractParam contract. Callers fill the fields through the setters in any order and then hand
 * the object to code that calls the overrides. getParams copies each field into the inherited
 * params map under its wire key, while the path and header maps pass through unchanged.
 * getRestUrl, getMethod and getResponseClazz fix the endpoint, the method code and the reply type.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class FeedImageCreateParam extends AbstractParam {
	
	//String参数 images
	private String apiImages ;
	/**
	 * The images value is one string that is never split or checked here; whatever the caller sets
	 * is passed to valueToString and sent under the images key.
	 */
	public void setApiImages(String apiImages)
	{
		this.apiImages = apiImages ;
	}
	public String getApiImages()
	{
		return this.apiImages ;
	}
	
	//Long参数 belongId
	private Long apiBelongId ;
	public void setApiBelongId(Long apiBelongId)
	{
		this.apiBelongId = apiBelongId ;
	}
	public Long getApiBelongId()
	{
		return this.apiBelongId ;
	}
	
	//String参数 feedContent
	private String apiFeedContent ;
	public void setApiFeedContent(String apiFeedContent)
	{
		this.apiFeedContent = apiFeedContent ;
	}
	public String getApiFeedContent()
	{
		return this.apiFeedContent ;
	}
	
	//Float参数 lng
	private Float apiLng ;
	public void setApiLng(Float apiLng)
	{
		this.apiLng = apiLng ;
	}
	public Float getApiLng()
	{
		return this.apiLng ;
	}
	
	//Float参数 lat
	private Float apiLat ;
	public void setApiLat(Float apiLat)
	{
		this.apiLat = apiLat ;
	}
	public Float getApiLat()
	{
		return this.apiLat ;
	}
	
	//String参数 loc
	private String loc ;
	/**
	 * Unlike the other fields this one has no api prefix, but getParams still sends it under the
	 * key loc.
	 */
	public void setLoc(String loc)
	{
		this.loc = loc ;
	}
	public String getLoc()
	{
		return this.loc ;
	}
	
	//String参数 phoneType
	private String apiPhoneType ;
	public void setApiPhoneType(String apiPhoneType)
	{
		this.apiPhoneType = apiPhoneType ;
	}
	public String getApiPhoneType()
	{
		return this.apiPhoneType ;
	}
	
	//String参数 source
	private String apiSource ;
	public void setApiSource(String apiSource)
	{
		this.apiSource = apiSource ;
	}
	public String getApiSource()
	{
		return this.apiSource ;
	}
	
	//Boolean参数 isBelongClub
	private Boolean apiIsBelongClub ;
	public void setApiIsBelongClub(Boolean apiIsBelongClub)
	{
		this.apiIsBelongClub = apiIsBelongClub ;
	}
	public Boolean getApiIsBelongClub()
	{
		return this.apiIsBelongClub ;
	}
	
	//String参数 notifyRoleIds
	private String apiNotifyRoleIds ;
	public void setApiNotifyRoleIds(String apiNotifyRoleIds)
	{
		this.apiNotifyRoleIds = apiNotifyRoleIds ;
	}
	public String getApiNotifyRoleIds()
	{
		return this.apiNotifyRoleIds ;
	}
	
	/**
	 * cancelAt is only forwarded to the AbstractParam constructor; nothing in this class reads it
	 * again.
	 */
	public FeedImageCreateParam(String cancelAt)
	{
		super(cancelAt) ;
	}
	
	@Override
	public Map<String, String> getParams() 
	{
		// setParam is called for all ten keys on every call, and a null field becomes an empty
		// string rather than being skipped; with only belongId set to 7, belongId gets
		// valueToString(7) and the other nine keys get "".
		if(apiImages != null) setParam("images", valueToString(apiImages)) ;
		else setParam("images", "") ;
		
		if(apiBelongId != null) setParam("belongId", valueToString(apiBelongId)) ;
		else setParam("belongId", "") ;
		
		if(apiFeedContent != null) setParam("feedContent", valueToString(apiFeedContent)) ;
		else setParam("feedContent", "") ;
		
		// lng and lat are checked one at a time, so setting only one of them still sends the other
		// as an empty string.
		if(apiLng != null) setParam("lng", valueToString(apiLng)) ;
		else setParam("lng", "") ;
		
		if(apiLat != null) setParam("lat", valueToString(apiLat)) ;
		else setParam("lat", "") ;
		
		if(loc != null) setParam("loc", valueToString(loc)) ;
		else setParam("loc", "") ;
		
		if(apiPhoneType != null) setParam("phoneType", valueToString(apiPhoneType)) ;
		else setParam("phoneType", "") ;
		
		if(apiSource != null) setParam("source", valueToString(apiSource)) ;
		else setParam("source", "") ;
		
		if(apiIsBelongClub != null) setParam("isBelongClub", valueToString(apiIsBelongClub)) ;
		else setParam("isBelongClub", "") ;
		
		if(apiNotifyRoleIds != null) setParam("notifyRoleIds", valueToString(apiNotifyRoleIds)) ;
		else setParam("notifyRoleIds", "") ;
		
		// Returns the inherited params field itself, as filled by the calls above, so the caller
		// sees the same map object.
		return params;
	}
	
	/**
	 * The URL has no placeholders, so no path values are added and the inherited map is returned
	 * as is.
	 */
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
		return ApiUrls.baseUrl + "/v1/feed_image/create";
	}
	
	/**
	 * Returns 1, like every create request and the cheer request in this package; the cheers list
	 * request returns 0.
	 */
	@Override
	public int getMethod() 
	{
		return 1;
	}
	
	/**
	 * The image, news, text and video create requests all read their reply into
	 * FeedCreateResponse.
	 */
	@Override
	public Class<FeedCreateResponse> getResponseClazz() 
	{
		return FeedCreateResponse.class ;
	}
	
}
