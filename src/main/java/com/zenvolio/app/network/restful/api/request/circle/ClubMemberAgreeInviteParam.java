/*
 * Builds the request for the /v1/clubMemberAgreeInvite endpoint. Callers set the club id, rid,
 * toRid and verify code, and getParams copies them into the inherited params map under the keys
 * cid, rid, toRid and verifyCode. All four keys are always written; an unset field becomes an
 * empty string instead of being left out. The reply is parsed as ClubMemberAgreeInviteResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ClubMemberAgreeInviteParam extends AbstractParam {
    private Long apiCid;
    private Long apiRid;
    private Long apiToRid;
    private String apiVerifyCode;

    public ClubMemberAgreeInviteParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public Map<String,String> getParams(){
        if(apiCid != null) {
            setParam("cid",valueToString(apiCid));
        }else {
           setParam("cid","");
        }
        if(apiRid != null) {
            setParam("rid",valueToString(apiRid));
        }else {
           setParam("rid","");
        }
        if(apiToRid != null) {
            setParam("toRid",valueToString(apiToRid));
        }else {
           setParam("toRid","");
        }
        if(apiVerifyCode != null) {
            setParam("verifyCode", valueToString(apiVerifyCode));
        }else {
           setParam("verifyCode","");
        }
        return params;

    }

    public Long getApiCid() {
        return apiCid;
    }

    public Long getApiRid() {
        return apiRid;
    }

    public Long getApiToRid() {
        return apiToRid;
    }

    public String getApiVerifyCode() {
        return apiVerifyCode;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/clubMemberAgreeInvite";
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Returns method code 1, the value every body-parameter request in this package returns.
        // Only the query-string search returns 0.
        return 1;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ClubMemberAgreeInviteResponse> getResponseClazz() {
        return ClubMemberAgreeInviteResponse.class;
    }

    public void setApiCid(Long apiCid) {
        this.apiCid = apiCid;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    public void setApiToRid(Long apiToRid) {
        this.apiToRid = apiToRid;
    }

    public void setApiVerifyCode(String apiVerifyCode) {
        this.apiVerifyCode = apiVerifyCode;
    }
}
