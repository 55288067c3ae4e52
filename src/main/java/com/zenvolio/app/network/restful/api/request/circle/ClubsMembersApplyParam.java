/*
 * Builds the /v1/clubs/members/apply request. Its only param is the club id under the key cid, and
 * the reply is the generic ApiResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ClubsMembersApplyParam extends AbstractParam {
    private Long apiCid;

    public ClubsMembersApplyParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public Map<String,String> getParams(){
        if(apiCid != null) {
            setParam("cid",valueToString(apiCid));
        }else {
           setParam("cid","");
        }
        return params;

    }

    public Long getApiCid() {
        return apiCid;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/clubs/members/apply";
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
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ApiResponse> getResponseClazz() {
        return ApiResponse.class;
    }

    public void setApiCid(Long apiCid) {
        this.apiCid = apiCid;
    }
}
