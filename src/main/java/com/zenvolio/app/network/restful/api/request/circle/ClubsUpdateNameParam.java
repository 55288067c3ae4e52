/*
 * Converts a club id and a new club name into the cid and clubName form parameters for
 * "/v1/clubs/update_name", and parses the reply as ApiResponse. The fields stay null until set and
 * are read only inside getParams.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ClubsUpdateNameParam extends AbstractParam {
	private Long apiCid;
	private String apiClubName;

	public ClubsUpdateNameParam(String cancelAt) {
		super(cancelAt);
	}

	public Long getApiCid() {
		return this.apiCid;
	}

	public String getApiClubName() {
		return this.apiClubName;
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
		if (this.apiClubName != null) {
			setParam("clubName", valueToString(this.apiClubName));
		} else {
			setParam("clubName", "");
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
		return ApiUrls.baseUrl + "/v1/clubs/update_name";
	}

	public void setApiCid(Long apiCid) {
		this.apiCid = apiCid;
	}

	public void setApiClubName(String apiClubName) {
		this.apiClubName = apiClubName;
	}
}
