/*
 * Builds the /v1/club/members/update request. It sends the club id, the rid to modify and a new
 * club role code as the params cid, modifyRid and clubRole, and the reply is parsed only as the
 * generic ApiResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class ClubMembersUpdateParam extends AbstractParam {
    private Long apiCid;
    private Long apiModifyRid;
    /**
     * A boxed Integer, so an unset role can be told apart from role 0. A null value is sent as an
     * empty clubRole string, not as 0.
     */
    private Integer apiClubRole;

    public ClubMembersUpdateParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public Map<String,String> getParams(){
        if(apiCid != null) {
            setParam("cid",valueToString(apiCid));
        }else {
           setParam("cid","");
        }
        if(apiModifyRid != null) {
            setParam("modifyRid",valueToString(apiModifyRid));
        }else {
           setParam("modifyRid","");
        }
        if(apiClubRole != null) {
            setParam("clubRole",valueToString(apiClubRole));
        }else {
           setParam("clubRole","");
        }
        return params;

    }

    public Long getApiCid() {
        return apiCid;
    }

    public Integer getApiClubRole() {
        return apiClubRole;
    }

    public Long getApiModifyRid() {
        return apiModifyRid;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/club/members/update";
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
        // There is no response subclass for this request, so only the base ApiResponse fields are
        // parsed.
        return ApiResponse.class;
    }

    public void setApiCid(Long apiCid) {
        this.apiCid = apiCid;
    }

    public void setApiClubRole(Integer apiClubRole) {
        this.apiClubRole = apiClubRole;
    }

    public void setApiModifyRid(Long apiModifyRid) {
        this.apiModifyRid = apiModifyRid;
    }
}
