/*
 * Sends a club id and an image path to "/v1/clubs/update_img" as form parameters with method code
 * 1, and parses the reply as ApiResponse. Both values are converted only when getParams is called.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ClubsUpdateImgParam extends AbstractParam {
	private Long apiCid;
	private String apiImgPath;

	public ClubsUpdateImgParam(String cancelAt) {
		super(cancelAt);
	}

	public Long getApiCid() {
		return this.apiCid;
	}

	public String getApiImgPath() {
		return this.apiImgPath;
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
		if (this.apiImgPath != null) {
			setParam("imgPath", valueToString(this.apiImgPath));
		} else {
			setParam("imgPath", "");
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
		return ApiUrls.baseUrl + "/v1/clubs/update_img";
	}

	public void setApiCid(Long apiCid) {
		this.apiCid = apiCid;
	}

	public void setApiImgPath(String apiImgPath) {
		this.apiImgPath = apiImgPath;
	}
}
