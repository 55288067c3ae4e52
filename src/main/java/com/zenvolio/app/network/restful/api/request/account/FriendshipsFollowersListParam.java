/*
 * Builds the query for the followers list. getPathParams copies rid, isBefore, number and
 * queryTimestamp into pathParams under the names of the four placeholders in the getRestUrl
 * template. It reports method code 0, leaves the params map untouched, and names
 * FriendshipsFollowersListResponse as the reply type. The setters must run before getPathParams,
 * because that is the only point where the fields reach the map.
 */
package com.zenvolio.app.network.restful.api.request.account;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 粉丝
 * 
 */
public class FriendshipsFollowersListParam extends AbstractParam {

    public FriendshipsFollowersListParam(String cancelAt) {
        super(cancelAt);
    }

    /**
     * Fields are boxed so an unset value can be told apart from false or 0 and sent as an empty
     * string.
     */
    private Boolean apiIsBefore;

    private Integer apiNumber;

    private Long apiQueryTimestamp;

    private Long apiRid;

    public Boolean getApiIsBefore() {
        return apiIsBefore;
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
        // Each write goes to its own key, so the order does not change the result; with only
        // isBefore and number set, rid and queryTimestamp map to "" and the other two carry their
        // converted values.
        if (apiRid != null) {
            setPathParams("rid", valueToString(apiRid));
        } else {
            setPathParams("rid", "");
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
    public Class<FriendshipsFollowersListResponse> getResponseClazz() {
        return FriendshipsFollowersListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/friendships/followers/list?rid={rid}&isBefore={isBefore}&number={number}&queryTimestamp={queryTimestamp}&";
    }

    public void setApiIsBefore(Boolean apiIsBefore) {
        this.apiIsBefore = apiIsBefore;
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
