/*
 * Describes a follow request for one rid. getParams writes apiRid into the params map under "rid"
 * at call time, so setApiRid must run first. It uses method code 1, a placeholder-free URL, and
 * FriendshipsCreateResponse for the reply.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 关注
 * 
 */
public class FriendshipsCreateParam extends AbstractParam {

    public FriendshipsCreateParam(String cancelAt) {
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
        // A null rid becomes "" instead of being skipped, which keeps the "rid" key in the map.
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
    public Class<FriendshipsCreateResponse> getResponseClazz() {
        return FriendshipsCreateResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/friendships/create";
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }
}
