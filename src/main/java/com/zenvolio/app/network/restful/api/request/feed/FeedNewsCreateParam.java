/*
 * Collects the fields of a new news-link feed entry and turns them into a request through the
 * AbstractParam contract. The four news fields describe the linked item, and the rest match the
 * fields of the other feed create requests, except that there is no loc field. Callers fill fields
 * through the setters, then getParams copies each one into the inherited params map under its wire
 * key. The path and header maps pass through unchanged, and the URL, method code and reply type
 * are fixed.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class FeedNewsCreateParam extends AbstractParam {
	
	//String参数 newsImage
	private String apiNewsImage ;
	/**
	 * The news image is held as a plain string with no check on its form; getParams sends it under
	 * newsImage.
	 */
	public void setApiNewsImage(String apiNewsImage)
	{
		this.apiNewsImage = apiNewsImage ;
	}
	public String getApiNewsImage()
	{
		return this.apiNewsImage ;
	}
	
	//String参数 newsUrl
	private String apiNewsUrl ;
	/**
	 * No URL checks are done here; an empty or badly formed value is sent just as set.
	 */
	public void setApiNewsUrl(String apiNewsUrl)
	{
		this.apiNewsUrl = apiNewsUrl ;
	}
	public String getApiNewsUrl()
	{
		return this.apiNewsUrl ;
	}
	
	//String参数 newsTitle
	private String apiNewsTitle ;
	public void setApiNewsTitle(String apiNewsTitle)
	{
		this.apiNewsTitle = apiNewsTitle ;
	}
	public String getApiNewsTitle()
	{
		return this.apiNewsTitle ;
	}
	
	//String参数 newsDigest
	private String apiNewsDigest ;
	public void setApiNewsDigest(String apiNewsDigest)
	{
		this.apiNewsDigest = apiNewsDigest ;
	}
	public String getApiNewsDigest()
	{
		return this.apiNewsDigest ;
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
	 * cancelAt goes straight to the AbstractParam constructor and is not kept in a field of this
	 * class.
	 */
	public FeedNewsCreateParam(String cancelAt)
	{
		super(cancelAt) ;
	}
	
	@Override
	public Map<String, String> getParams() 
	{
		// setParam is called for all twelve keys on each call, and each null field is sent as an
		// empty string rather than left out; with only newsUrl and newsTitle set, the other ten
		// keys receive "".
		if(apiNewsImage != null) setParam("newsImage", valueToString(apiNewsImage)) ;
		else setParam("newsImage", "") ;
		
		if(apiNewsUrl != null) setParam("newsUrl", valueToString(apiNewsUrl)) ;
		else setParam("newsUrl", "") ;
		
		if(apiNewsTitle != null) setParam("newsTitle", valueToString(apiNewsTitle)) ;
		else setParam("newsTitle", "") ;
		
		if(apiNewsDigest != null) setParam("newsDigest", valueToString(apiNewsDigest)) ;
		else setParam("newsDigest", "") ;
		
		// From here on the keys match the text create request, but no loc key is written, so a
		// news entry never carries loc.
		if(apiBelongId != null) setParam("belongId", valueToString(apiBelongId)) ;
		else setParam("belongId", "") ;
		
		if(apiFeedContent != null) setParam("feedContent", valueToString(apiFeedContent)) ;
		else setParam("feedContent", "") ;
		
		// lng and lat are handled separately; one can be sent with a value while the other goes as
		// an empty string.
		if(apiLng != null) setParam("lng", valueToString(apiLng)) ;
		else setParam("lng", "") ;
		
		if(apiLat != null) setParam("lat", valueToString(apiLat)) ;
		else setParam("lat", "") ;
		
		if(apiPhoneType != null) setParam("phoneType", valueToString(apiPhoneType)) ;
		else setParam("phoneType", "") ;
		
		if(apiSource != null) setParam("source", valueToString(apiSource)) ;
		else setParam("source", "") ;
		
		if(apiIsBelongClub != null) setParam("isBelongClub", valueToString(apiIsBelongClub)) ;
		else setParam("isBelongClub", "") ;
		
		if(apiNotifyRoleIds != null) setParam("notifyRoleIds", valueToString(apiNotifyRoleIds)) ;
		else setParam("notifyRoleIds", "") ;
		
		// Returns the inherited params field itself, filled by the setParam calls above.
		return params;
	}
	
	/**
	 * No placeholders appear in the news URL, so the inherited path map gets no entries here.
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
		return ApiUrls.baseUrl + "/v1/feed_news/create";
	}
	
	/**
	 * Returns 1, the same code as the other create requests; the cheers list request uses 0.
	 */
	@Override
	public int getMethod() 
	{
		return 1;
	}
	
	/**
	 * The reply is read into the same FeedCreateResponse type that the image, text and video
	 * create requests use.
	 */
	@Override
	public Class<FeedCreateResponse> getResponseClazz() 
	{
		return FeedCreateResponse.class ;
	}
	
}
