/*
 * Carries a club id, a description text and a clear flag for the "/v1/clubs/update_desc" path, and
 * converts them to form parameters in getParams. The fields are read only when getParams runs, so
 * they must be set first. Headers and path parameters come unchanged from AbstractParam, and the
 * reply is an ApiResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ClubsUpdateDescParam extends AbstractParam {
	private Long apiCid;
	private String apiClubDesc;
	private Boolean apiIsCleanClubDesc;

	public ClubsUpdateDescParam(String cancelAt) {
		super(cancelAt);
	}

	public Long getApiCid() {
		return this.apiCid;
	}

	public String getApiClubDesc() {
		return this.apiClubDesc;
	}

	public Boolean getApiIsCleanClubDesc() {
		return this.apiIsCleanClubDesc;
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
		if (this.apiClubDesc != null) {
			setParam("clubDesc", valueToString(this.apiClubDesc));
		} else {
			setParam("clubDesc", "");
		}
		if (this.apiIsCleanClubDesc != null) {
			setParam("isCleanClubDesc", valueToString(this.apiIsCleanClubDesc));
		} else {
			setParam("isCleanClubDesc", "");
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
		return ApiUrls.baseUrl + "/v1/clubs/update_desc";
	}

	public void setApiCid(Long apiCid) {
		this.apiCid = apiCid;
	}

	public void setApiClubDesc(String apiClubDesc) {
		this.apiClubDesc = apiClubDesc;
	}

	public void setApiIsCleanClubDesc(Boolean apiIsCleanClubDesc) {
		this.apiIsCleanClubDesc = apiIsCleanClubDesc;
	}
}
