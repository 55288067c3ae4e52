/*
 * Packs a club id, a latitude, a longitude and a location string into form parameters for
 * "/v1/clubs/update_location". The coordinates are Float here, unlike the Double used by
 * LbsNearbyClubsListParam, so valueToString receives float values. All fields are read when
 * getParams runs, and the reply type is ApiResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ClubsUpdateLocationParam extends AbstractParam {
	private Long apiCid;
	private Float apiLat;
	private Float apiLng;
	private String apiLoc;

	public ClubsUpdateLocationParam(String cancelAt) {
		super(cancelAt);
	}

	public Long getApiCid() {
		return this.apiCid;
	}

	public Float getApiLat() {
		return this.apiLat;
	}

	public Float getApiLng() {
		return this.apiLng;
	}

	public String getApiLoc() {
		return this.apiLoc;
	}

	@Override
	public Map<String, String> getHeaders() {
		return this.headers;
	}

	@Override
	public int getMethod() {
		return 1;
	}

	@Override
	public Map<String, String> getParams() {
		if (this.apiCid != null) {
			setParam("cid", valueToString(this.apiCid));
		} else {
			setParam("cid", "");
		}
		if (this.apiLng != null) {
			setParam("lng", valueToString(this.apiLng));
		} else {
			setParam("lng", "");
		}
		if (this.apiLat != null) {
			setParam("lat", valueToString(this.apiLat));
		} else {
			setParam("lat", "");
		}
		if (this.apiLoc != null) {
			setParam("loc", valueToString(this.apiLoc));
		} else {
			setParam("loc", "");
		}
		return this.params;
	}

	@Override
	public Map<String, String> getPathParams() {
		return this.pathParams;
	}

	@Override
	public Class<ApiResponse> getResponseClazz() {
		return ApiResponse.class;
	}

	@Override
	public String getRestUrl() {
		return ApiUrls.baseUrl + "/v1/clubs/update_location";
	}

	public void setApiCid(Long apiCid) {
		this.apiCid = apiCid;
	}

	public void setApiLat(Float apiLat) {
		this.apiLat = apiLat;
	}

	public void setApiLng(Float apiLng) {
		this.apiLng = apiLng;
	}

	public void setApiLoc(String apiLoc) {
		this.apiLoc = apiLoc;
	}
}
