/*
 * Builds the roles club list query: a home-page flag, an rid, a count and a query timestamp go
 * into path parameters that fill the placeholders of the URL template, with method code 0 and no
 * form parameters. The fields are read at the moment getPathParams runs, so the setters must come
 * first. The reply is parsed into RolesClubListResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class RolesClubListParam extends AbstractParam {
	private Boolean apiIsHomePage;
	private Integer apiNumber;
	private Long apiQueryTimestamp;
	private Long apiRid;

	public RolesClubListParam(String cancelAt) {
		super(cancelAt);
	}

	public Boolean getApiIsHomePage() {
		return this.apiIsHomePage;
	}

	public Integer getApiNumber() {
		return this.apiNumber;
	}

	public Long getApiQueryTimestamp() {
		return this.apiQueryTimestamp;
	}

	public Long getApiRid() {
		return this.apiRid;
	}

	@Override
	public Map<String, String> getHeaders() {
		return this.headers;
	}

	@Override
	public int getMethod() {
		return 0;
	}

	@Override
	public Map<String, String> getParams() {
		return this.params;
	}

	@Override
	public Map<String, String> getPathParams() {
		if (this.apiIsHomePage != null) {
			setPathParams("isHomePage", valueToString(this.apiIsHomePage));
		} else {
			setPathParams("isHomePage", "");
		}
		if (this.apiRid != null) {
			setPathParams("rid", valueToString(this.apiRid));
		} else {
			setPathParams("rid", "");
		}
		if (this.apiNumber != null) {
			setPathParams("number", valueToString(this.apiNumber));
		} else {
			setPathParams("number", "");
		}
		if (this.apiQueryTimestamp != null) {
			setPathParams("queryTimestamp", valueToString(this.apiQueryTimestamp));
		} else {
			setPathParams("queryTimestamp", "");
		}
		return this.pathParams;
	}

	@Override
	public Class<RolesClubListResponse> getResponseClazz() {
		return RolesClubListResponse.class;
	}

	@Override
	public String getRestUrl() {
		// The placeholder names mirror the keys in getPathParams. Renaming one side without the
		// other leaves a placeholder with no matching key.
		return ApiUrls.baseUrl + "/v1/roles/club/list?isHomePage={isHomePage}&rid={rid}&number={number}&queryTimestamp={queryTimestamp}&";
	}

	public void setApiIsHomePage(Boolean apiIsHomePage) {
		this.apiIsHomePage = apiIsHomePage;
	}

	public void setApiNumber(Integer apiNumber) {
		this.apiNumber = apiNumber;
	}

	public void setApiQueryTimestamp(Long apiQueryTimestamp) {
		this.apiQueryTimestamp = apiQueryTimestamp;
	}

	public void setApiRid(Long apiRid) {
		this.apiRid = apiRid;
	}
}
