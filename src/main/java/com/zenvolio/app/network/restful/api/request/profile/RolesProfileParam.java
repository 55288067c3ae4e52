/*
 * Builds the profile lookup request. Unlike the setParam-based requests, it keeps rid, nickname
 * and interestId in its own fields and only turns them into path parameters when getPathParams
 * runs. Those parameters fill the three brace placeholders in the URL from getRestUrl.
 */
package com.zenvolio.app.network.restful.api.request.profile;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.BaseApiParam;

import java.util.Map;

public class RolesProfileParam extends BaseApiParam {

    private Long apiRid;
    private String apiNickname;
    private Long apiInterestId;

    public Long getApiInterestId() {
        return apiInterestId;
    }

    public String getApiNickname() {
        return apiNickname;
    }

    public Long getApiRid() {
        return apiRid;
    }

    /**
     * Returns 0 on every call, whatever fields are set.
     */
    @Override
    public int getMethod() {
        return 0;
    }

    /**
     * Rebuilds all three entries on each call, so a setter used after an earlier call still shows
     * up next time. A null field becomes an empty string rather than being left out: with apiRid
     * 42, apiNickname null and apiInterestId 7, "rid" gets valueToString(42), "nickname" gets ""
     * and "interestId" gets valueToString(7).
     */
    @Override
    public Map<String, String> getPathParams() {
        if (this.apiRid != null) {
            setPathParams("rid", valueToString(this.apiRid));
        } else {
            setPathParams("rid", "");
        }
        if (this.apiNickname != null) {
            setPathParams("nickname", valueToString(this.apiNickname));
        } else {
            setPathParams("nickname", "");
        }
        if (this.apiInterestId != null) {
            setPathParams("interestId", valueToString(this.apiInterestId));
        } else {
            setPathParams("interestId", "");
        }
        return this.pathParams;
    }

    @Override
    protected String getRestUrl() {
        // The placeholder names {rid}, {nickname} and {interestId} must match the keys passed to
        // setPathParams above, or those slots are not filled.
        return ApiUrls.BASE_URL + "/v1/roles/profile?rid={rid}&nickname={nickname}&interestId={interestId}&";
    }

    @Override
    public Class getResponseClazz() {
        return RolesProfileResponse.class;
    }

    public void setApiInterestId(Long apiInterestId) {
        this.apiInterestId = apiInterestId;
    }

    public void setApiNickname(String apiNickname) {
        this.apiNickname = apiNickname;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }
}
