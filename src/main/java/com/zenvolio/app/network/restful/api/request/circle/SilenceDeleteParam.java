/*
 * Uses the same two fields as SilenceGetParam, cid and modifyRid, sent as form parameters to
 * "/v1/silence/delete". Unlike SilenceGetParam, it parses the reply only as ApiResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class SilenceDeleteParam extends AbstractParam {
	private Long apiCid;
	private Long apiModifyRid;

	public SilenceDeleteParam(String cancelAt) {
		super(cancelAt);
	}

	public Long getApiCid() {
		return this.apiCid;
	}

	public Long getApiModifyRid() {
		return this.apiModifyRid;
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
		return ApiUrls.baseUrl + "/v1/silence/delete";
	}

	public void setApiCid(Long apiCid) {
		this.apiCid = apiCid;
	}

	public void setApiModifyRid(Long apiModifyRid) {
		this.apiModifyRid = apiModifyRid;
	}
}
