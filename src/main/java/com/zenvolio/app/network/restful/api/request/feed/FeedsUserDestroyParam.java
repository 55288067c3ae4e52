/*
 * Describes the request that deletes one of the user's own feed entries. The caller sets the feed
 * id and getParams writes it into the inherited params map. The reply is read as the generic
 * ApiResponse, because this request has no specific response type.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

/**
 * 类描述:删除个人动态
 */
public class FeedsUserDestroyParam extends AbstractParam {

    public FeedsUserDestroyParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public int getMethod() {
        // Returns 1, the value used by the requests here that send their arguments through
        // getParams.
        return 1;
    }

    @Override
    public Class<ApiResponse> getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/feeds/user_destroy";
    }

    @Override
    public Map<String, String> getParams() {
        // An unset feed id is still sent, under the key feedId, as an empty string.
        if (this.apiFeedId != null) {
            setParam("feedId", this.valueToString(this.apiFeedId));
        } else {
            setParam("feedId", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    public void setApiFeedId(Long feedId) {
        this.apiFeedId = feedId;
    }

    public Long getApiFeedId() {
        return this.apiFeedId;
    }

    private Long apiFeedId;

}
