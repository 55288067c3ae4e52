/*
 * Builds the /v1/clubs/members/accept request. getParams writes three params, rid, cid and
 * verifyCode, into the inherited params map in that order. Unset fields are still sent, as empty
 * strings, and the reply type is ClubsMembersAcceptResponse.
 */
package com.zenvolio.app.network.restful.api.request.circle;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ClubsMembersAcceptParam extends AbstractParam {
    private Long apiRid;
    private Long apiCid;
    /**
     * These fields use the same keys as the invite-agreement request except toRid, so both
     * requests carry a verify code along with the club and rid.
     */
    private String apiVerifyCode;

    public ClubsMembersAcceptParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public Map<String,String> getParams(){
        if(apiRid != null) {
            setParam("rid",valueToString(apiRid));
        }else {
           setParam("rid","");
        }
        if(apiCid != null) {
            setParam("cid",valueToString(apiCid));
        }else {
           setParam("cid","");
        }
        if(apiVerifyCode != null) {
            setParam("verifyCode",valueToString(apiVerifyCode));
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

    public String getApiVerifyCode() {
        return apiVerifyCode;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/clubs/members/accept";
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
    public Class<ClubsMembersAcceptResponse> getResponseClazz() {
        return ClubsMembersAcceptResponse.class;
    }

    public void setApiCid(Long apiCid) {
        this.apiCid = apiCid;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    public void setApiVerifyCode(String apiVerifyCode) {
        this.apiVerifyCode = apiVerifyCode;
    }
}
