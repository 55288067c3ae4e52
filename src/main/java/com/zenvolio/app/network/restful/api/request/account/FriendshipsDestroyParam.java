/*
 * Describes an unfollow request, built the same way as the follow request. apiRid goes into the
 * params map as "rid" when getParams runs, the path map is returned untouched, and the method code
 * is 1. The reply is read as the generic ApiResponse, so no request-specific fields are parsed.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

/**
 * 取消关注
 * 
 */
public class FriendshipsDestroyParam extends AbstractParam {

    public FriendshipsDestroyParam(String cancelAt) {
        super(cancelAt);
    }

    private Long apiRid;

    public Long getApiRid() {
        return apiRid;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // A null rid is sent as an empty string, so the key is never missing from the map.
        if (apiRid != null) {
            setParam("rid", valueToString(apiRid));
        } else {
            setParam("rid", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ApiResponse> getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/friendships/destroy";
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }
}
