/*
 * Request parameters for the paged /v1/activity/getMyActV2 endpoint, keyed by iid, uid and rid
 * plus page size and page number. Setters fill nullable fields, getParams copies them into the
 * inherited params map, and getResponseClazz names ActivityGetMyActV2Response as the matching
 * type. Headers and path params pass through from AbstractParam unchanged.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ActivityGetMyActV2Param extends AbstractParam {

    /**
     * Boxed types, so an unset value stays null and is sent as an empty string rather than 0.
     */
    private Long apiIid;
    private Integer apiPageNum;
    private Integer apiPageSize;
    private Long apiRid;
    private Long apiUid;

    /**
     * Hands the flag string to AbstractParam unchanged.
     */
    public ActivityGetMyActV2Param(String useSimpleMeta) {
        super(useSimpleMeta);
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
        // Fixed method code; nothing in the fields affects it.
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // Writes iid, uid, rid, pageSize and pageNum in that order, each as its value's string, or
        // as an empty string when null; for example apiPageSize 20 and apiPageNum 1 with the ids
        // unset give pageSize "20", pageNum "1" and empty iid, uid and rid.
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
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ActivityGetMyActV2Response> getResponseClazz() {
        return ActivityGetMyActV2Response.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/activity/getMyActV2";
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

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    public void setApiUid(Long apiUid) {
        this.apiUid = apiUid;
    }
}
