/*
 * Request parameters for the paged /v1/activity/gfAct/getJoinList endpoint, carrying an activity
 * id, iid, uid, rid, page size, page number and period. Callers set the nullable fields, getParams
 * copies all seven into the inherited params map, and getResponseClazz pairs the request with
 * ActivityGfActGetJoinListResponse. Headers and path params come from AbstractParam untouched.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ActivityGfActGetJoinListParam extends AbstractParam {

    private Long apiActivityId;
    private Long apiIid;
    private Integer apiPageNum;
    private Integer apiPageSize;
    /**
     * A Long like the ids; unset means null, which getParams sends as an empty string.
     */
    private Long apiPeriod;
    private Long apiRid;
    private Long apiUid;

    /**
     * Forwards the flag string unchanged to AbstractParam.
     */
    public ActivityGfActGetJoinListParam(String useSimpleMeta) {
        super(useSimpleMeta);
    }

    public Long getApiActivityId() {
        return apiActivityId;
    }

    public Long getApiIid() {
        return apiIid;
    }

    public Integer getApiPageNum() {
        return apiPageNum;
    }

    public Integer getApiPageSize() {
        return apiPageSize;
    }

    public Long getApiPeriod() {
        return apiPeriod;
    }

    public Long getApiRid() {
        return apiRid;
    }

    public Long getApiUid() {
        return apiUid;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Fixed method code, independent of the fields.
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // Writes activityId, iid, uid, rid, pageSize, pageNum and period in that order, setting
        // each key on every call and using an empty string for a null field; for example
        // apiActivityId 7, apiPageNum 3 and apiPeriod 202 give activityId "7", pageNum "3", period
        // "202" and empty strings for the other four keys.
        if (apiActivityId != null) {
            setParam("activityId", valueToString(apiActivityId));
        } else {
            setParam("activityId", "");
        }
        if (apiIid != null) {
            setParam("iid", valueToString(apiIid));
        } else {
            setParam("iid", "");
        }
        if (apiUid != null) {
            setParam("uid", valueToString(apiUid));
        } else {
            setParam("uid", "");
        }
        if (apiRid != null) {
            setParam("rid", valueToString(apiRid));
        } else {
            setParam("rid", "");
        }
        if (apiPageSize != null) {
            setParam("pageSize", valueToString(apiPageSize));
        } else {
            setParam("pageSize", "");
        }
        if (apiPageNum != null) {
            setParam("pageNum", valueToString(apiPageNum));
        } else {
            setParam("pageNum", "");
        }
        if (apiPeriod != null) {
            setParam("period", valueToString(apiPeriod));
        } else {
            setParam("period", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ActivityGfActGetJoinListResponse> getResponseClazz() {
        return ActivityGfActGetJoinListResponse.class;
    }

    @Override
    public String getRestUrl() {
        // The path is joined to ApiUrls.baseUrl on each call.
        return ApiUrls.baseUrl + "/v1/activity/gfAct/getJoinList";
    }

    public void setApiActivityId(Long apiActivityId) {
        this.apiActivityId = apiActivityId;
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiPageNum(Integer apiPageNum) {
        this.apiPageNum = apiPageNum;
    }

    public void setApiPageSize(Integer apiPageSize) {
        this.apiPageSize = apiPageSize;
    }

    public void setApiPeriod(Long apiPeriod) {
        this.apiPeriod = apiPeriod;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    public void setApiUid(Long apiUid) {
        this.apiUid = apiUid;
    }
}
