/*
 * Describes a request with no fields of its own. It returns the inherited headers, params and
 * pathParams maps unchanged, and reports method code 1, a fixed URL with no placeholders, and the
 * generic ApiResponse as its reply type. Instances differ only in the cancelAt value given to the
 * constructor.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

/**
 * 清除当前用户的位置
 * 
 */
public class LbsNearbyUsersDestroyParam extends AbstractParam {

    public LbsNearbyUsersDestroyParam(String cancelAt) {
        super(cancelAt);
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
        return ApiUrls.baseUrl + "/v1/lbs/nearby_users/destroy";
    }

}
