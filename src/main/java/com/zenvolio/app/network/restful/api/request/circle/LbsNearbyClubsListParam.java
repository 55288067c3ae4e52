/*
 * Builds the nearby-clubs query: longitude, latitude, interest id and paging values are written
 * into the path parameter map, whose keys match the {name} placeholders of the URL template in
 * getRestUrl. Method code 0 and an untouched params map set it apart from the body-style classes
 * beside it. The reply is parsed into LbsNearbyClubsListResponse, which holds a list of
 * LocationClub entries.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 根据位置、兴趣标签及分页查询
 */
public class LbsNearbyClubsListParam extends AbstractParam {
	private Long apiInterestId;
	private Double apiLat;
	private Double apiLng;
	private Integer apiPageNo;
	private Integer apiPageSize;

	public LbsNearbyClubsListParam(String cancelAt) {
		super(cancelAt);
	}

	public Long getApiInterestId() {
		return this.apiInterestId;
	}

	public Double getApiLat() {
		return this.apiLat;
	}

	public Double getApiLng() {
		return this.apiLng;
	}

	public Integer getApiPageNo() {
		return this.apiPageNo;
	}

	public Integer getApiPageSize() {
		return this.apiPageSize;
	}

	@Override
	public Map<String, String> getHeaders() {
		return this.headers;
	}

	@Override
	public int getMethod() {
		// Returns 0, the value shared by the classes here that send their data through path
		// parameters rather than getParams.
		return 0;
	}

	@Override
	public Map<String, String> getParams() {
		return this.params;
	}

	@Override
	public Map<String, String> getPathParams() {
		if (this.apiLng != null) {
			setPathParams("lng", valueToString(this.apiLng));
		} else {
			setPathParams("lng", "");
		}
		if (this.apiLat != null) {
			setPathParams("lat", valueToString(this.apiLat));
		} else {
			setPathParams("lat", "");
		}
		if (this.apiInterestId != null) {
			setPathParams("interestId", valueToString(this.apiInterestId));
		} else {
			setPathParams("interestId", "");
		}
		if (this.apiPageNo != null) {
			setPathParams("pageNo", valueToString(this.apiPageNo));
		} else {
			setPathParams("pageNo", "");
		}
		if (this.apiPageSize != null) {
			setPathParams("pageSize", valueToString(this.apiPageSize));
		} else {
			setPathParams("pageSize", "");
		}
		return this.pathParams;
	}

	@Override
	public Class<LbsNearbyClubsListResponse> getResponseClazz() {
		return LbsNearbyClubsListResponse.class;
	}

	@Override
	public String getRestUrl() {
		// The placeholder names must stay identical to the keys written in getPathParams; the
		// template ends with a trailing "&".
		return ApiUrls.baseUrl + "/v1/lbs/nearby_clubs/list?lng={lng}&lat={lat}&interestId={interestId}&pageNo={pageNo}&pageSize={pageSize}&";
	}

	public void setApiInterestId(Long apiInterestId) {
		this.apiInterestId = apiInterestId;
	}

	public void setApiLat(Double apiLat) {
		this.apiLat = apiLat;
	}

	public void setApiLng(Double apiLng) {
		this.apiLng = apiLng;
	}

	public void setApiPageNo(Integer apiPageNo) {
		this.apiPageNo = apiPageNo;
	}

	public void setApiPageSize(Integer apiPageSize) {
		this.apiPageSize = apiPageSize;
	}
}
