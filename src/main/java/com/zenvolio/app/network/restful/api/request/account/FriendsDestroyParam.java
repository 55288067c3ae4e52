/*
 * Describes a friend-delete request. The caller sets the friends id, and getParams puts it into
 * the params map under "friendsId", while the path parameter map is returned as inherited. It
 * reports method code 1, a URL with no placeholders, and the generic ApiResponse as its response
 * type.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

/**
 * 删除好友
 * 
 */
public class FriendsDestroyParam extends AbstractParam {

    public FriendsDestroyParam(String cancelAt) {
        super(cancelAt);
    }

    private Long apiFriendsId;

    public Long getApiFriendsId() {
        return apiFriendsId;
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
        // A null id is sent as an empty string, so the "friendsId" key is present in the map
        // whenever getParams has run.
        if (apiFriendsId != null) {
            setParam("friendsId", valueToString(apiFriendsId));
        } else {
            setParam("friendsId", "");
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
        return ApiUrls.baseUrl + "/v1/friends/destroy";
    }

    public void setApiFriendsId(Long apiFriendsId) {
        this.apiFriendsId = apiFriendsId;
    }
}
