/*
 * Sends cid and modifyRid as form parameters to "/v1/silence/get" with method code 1, the same
 * code as the add and delete requests, and parses the reply into SilenceGetResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class SilenceGetParam extends AbstractParam {
	private Long apiCid;
	private Long apiModifyRid;

	public SilenceGetParam(String cancelAt) {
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
	public Class<SilenceGetResponse> getResponseClazz() {
		return SilenceGetResponse.class;
	}

	@Override
	public String getRestUrl() {
		return ApiUrls.baseUrl + "/v1/silence/get";
	}

	public void setApiCid(Long apiCid) {
		this.apiCid = apiCid;
	}

	public void setApiModifyRid(Long apiModifyRid) {
		this.apiModifyRid = apiModifyRid;
	}
}
