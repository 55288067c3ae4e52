/*
 * Builds the query for the /v1/friendships/follow/list endpoint. getPathParams copies the five
 * fields into the pathParams map, keyed to match the five placeholders in the getRestUrl template.
 * The request reports method code 0 and FriendshipsFollowListResponse as its reply type. The copy
 * happens only inside that getter, so all setters must be called before the request code reads the
 * path parameters.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class FriendshipsFollowListParam extends AbstractParam {

    public FriendshipsFollowListParam(String cancelAt) {
        super(cancelAt);
    }

    /**
     * Boxed types let each field stay null, and getPathParams turns null into an empty query value
     * instead of a default such as false or 0.
     */
    private Boolean apiIsBefore;

    private String apiNickname;

    private Integer apiNumber;

    private Long apiQueryTimestamp;

    private Long apiRid;

    public Boolean getApiIsBefore() {
        return apiIsBefore;
    }

    public String getApiNickname() {
        return apiNickname;
    }


    public Integer getApiNumber() {
        return apiNumber;
    }

    public Long getApiQueryTimestamp() {
        return apiQueryTimestamp;
    }


    public Long getApiRid() {
        return apiRid;
    }


    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        // Each placeholder receives either the string valueToString makes from the field, or "";
        // with only rid set, nickname, isBefore, number and queryTimestamp all map to empty
        // strings.
        if (apiRid != null) {
            setPathParams("rid", valueToString(apiRid));
        } else {
            setPathParams("rid", "");
        }
        if (apiNickname != null) {
            setPathParams("nickname", valueToString(apiNickname));
        } else {
            setPathParams("nickname", "");
        }
        if (apiIsBefore != null) {
            setPathParams("isBefore", valueToString(apiIsBefore));
        } else {
            setPathParams("isBefore", "");
        }
        if (apiNumber != null) {
            setPathParams("number", valueToString(apiNumber));
        } else {
            setPathParams("number", "");
        }
        if (apiQueryTimestamp != null) {
            setPathParams("queryTimestamp", valueToString(apiQueryTimestamp));
        } else {
            setPathParams("queryTimestamp", "");
        }
        return pathParams;
    }

    @Override
    public Class<FriendshipsFollowListResponse> getResponseClazz() {
        return FriendshipsFollowListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/friendships/follow/list?rid={rid}&nickname={nickname}&isBefore={isBefore}&number={number}&queryTimestamp={queryTimestamp}&";
    }

    public void setApiIsBefore(Boolean apiIsBefore) {
        this.apiIsBefore = apiIsBefore;
    }

    public void setApiNickname(String apiNickname) {
        this.apiNickname = apiNickname;
    }

    public void setApiNumber(Integer apiNumber) {
        this.apiNumber = apiNumber;
    }

    public void setApiQueryTimestamp(Long apiQueryTimestamp) {
        this.apiQueryTimestamp = apiQueryTimestamp;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }
}
