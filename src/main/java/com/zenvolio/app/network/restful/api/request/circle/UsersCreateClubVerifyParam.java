/*
 * Request description for the club-creation verify endpoint that adds no parameters of its own,
 * passes the inherited header, param and path maps through unchanged, and has the reply parsed as
 * UsersCreateClubVerifyResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class UsersCreateClubVerifyParam extends AbstractParam {

    public UsersCreateClubVerifyParam(String tag) {
        super(tag);
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Method code 1, the same value CollectDelParam returns.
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
    public Class<UsersCreateClubVerifyResponse> getResponseClazz() {
        return UsersCreateClubVerifyResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/users/create/club/verify";
    }
}
