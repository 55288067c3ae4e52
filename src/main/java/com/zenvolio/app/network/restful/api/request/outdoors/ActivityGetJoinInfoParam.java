/*
 * Request parameters for /v1/activity/getJoinInfo, carrying an activity id and an rid. getParams
 * writes both into the inherited params map, and getResponseClazz pairs the request with
 * ActivityGetJoinInfoResponse. Headers and path params come straight from AbstractParam.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ActivityGetJoinInfoParam extends AbstractParam {

    private Long apiActivityId;
    private Long apiRid;

    /**
     * Forwards the flag string to AbstractParam as is.
     */
    public ActivityGetJoinInfoParam(String useSimpleMeta) {
        super(useSimpleMeta);
    }

    public Long getApiActivityId() {
        return apiActivityId;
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
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // Writes activityId, then rid; a null field becomes an empty string, so apiActivityId 42
        // with apiRid unset gives activityId "42" and rid "".
        if (apiActivityId != null) {
            setParam("activityId", valueToString(apiActivityId));
        } else {
            setParam("activityId", "");
        }
        if (apiRid != null) {
            setParam("rid", valueToString(apiRid));
        } else {
            setParam("rid", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ActivityGetJoinInfoResponse> getResponseClazz() {
        return ActivityGetJoinInfoResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/activity/getJoinInfo";
    }

    public void setApiActivityId(Long apiActivityId) {
        this.apiActivityId = apiActivityId;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }
}
