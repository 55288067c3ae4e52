/*
 * Carries a club id, a modifyRid and a waitTime to "/v1/silence/add" as form parameters with
 * method code 1, and parses the reply as a plain ApiResponse. It shares cid and modifyRid with
 * SilenceDeleteParam and SilenceGetParam; waitTime is its only extra field, and this class does
 * not fix its unit.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class SilenceAddParam extends AbstractParam {
	private Long apiCid;
	private Long apiModifyRid;
	private Long apiWaitTime;

	public SilenceAddParam(String cancelAt) {
		super(cancelAt);
	}

	public Long getApiCid() {
		return this.apiCid;
	}

	public Long getApiModifyRid() {
		return this.apiModifyRid;
	}

	public Long getApiWaitTime() {
		return this.apiWaitTime;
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
		if (this.apiModifyRid != null) {
			setParam("modifyRid", valueToString(this.apiModifyRid));
		} else {
			setParam("modifyRid", "");
		}
		if (this.apiWaitTime != null) {
			setParam("waitTime", valueToString(this.apiWaitTime));
		} else {
			setParam("waitTime", "");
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
		return ApiUrls.baseUrl + "/v1/silence/add";
	}

	public void setApiCid(Long apiCid) {
		this.apiCid = apiCid;
	}

	public void setApiModifyRid(Long apiModifyRid) {
		this.apiModifyRid = apiModifyRid;
	}

	public void setApiWaitTime(Long apiWaitTime) {
		this.apiWaitTime = apiWaitTime;
	}
}
