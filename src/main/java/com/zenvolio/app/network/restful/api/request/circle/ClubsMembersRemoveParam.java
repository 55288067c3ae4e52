/*
 * Builds the /v1/clubs/members/remove request. It sends the club id as cid and the rid to remove
 * as removeRid, and parses the reply as the generic ApiResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ClubsMembersRemoveParam extends AbstractParam {
    private Long apiCid;
    /**
     * A boxed Long, so an unset value can be detected; it becomes an empty removeRid param rather
     * than 0.
     */
    private Long apiRemoveRid;

    public ClubsMembersRemoveParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public Map<String,String> getParams(){
        if(apiCid != null) {
            setParam("cid",valueToString(apiCid));
        }else {
           setParam("cid","");
        }
        if(apiRemoveRid != null) {
            setParam("removeRid",valueToString(apiRemoveRid));
        }else {
           setParam("removeRid","");
        }
        return params;

    }

    public Long getApiCid() {
        return apiCid;
    }

    public Long getApiRemoveRid() {
        return apiRemoveRid;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/clubs/members/remove";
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

    public void setApiRemoveRid(Long apiRemoveRid) {
        this.apiRemoveRid = apiRemoveRid;
    }
}
