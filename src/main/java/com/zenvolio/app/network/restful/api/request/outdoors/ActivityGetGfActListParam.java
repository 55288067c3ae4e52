/*
 * Request parameters for the activity list endpoint at /v1/activity/getGfActList. Callers fill the
 * optional fields through setters, then getParams copies each one into the inherited params map
 * under its wire key. getRestUrl and getResponseClazz name the endpoint and the
 * ActivityGetGfActListResponse type paired with it. Headers and path params are passed through
 * from AbstractParam unchanged.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ActivityGetGfActListParam extends AbstractParam {

    /**
     * Boxed wrapper types let an unset field be told apart from zero; getParams turns a null into
     * an empty string.
     */
    private Long apiIid;
    private Long apiModuleId;
    private String apiMultiTag;
    private Integer apiPageNum;
    private Integer apiPageSize;
    private String apiQueryKey;

    /**
     * Passes the flag string unchanged to the AbstractParam constructor.
     */
    public ActivityGetGfActListParam(String useSimpleMeta) {
        super(useSimpleMeta);
    }

    public Long getApiIid() {
        return apiIid;
    }

    public Long getApiModuleId() {
        return apiModuleId;
    }

    public String getApiMultiTag() {
        return apiMultiTag;
    }

    public Integer getApiPageNum() {
        return apiPageNum;
    }

    public Integer getApiPageSize() {
        return apiPageSize;
    }

    public String getApiQueryKey() {
        return apiQueryKey;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Fixed method code; no field changes it.
        return 1;
    }

    @Override
    public Map<String, String> getParams() {
        // Every key is written on each call, with an empty string for a null field, so none of the
        // six keys is skipped; for example apiPageNum 2 with apiPageSize unset gives pageNum "2"
        // and pageSize "".
        if (apiIid != null) {
            setParam("iid", valueToString(apiIid));
        } else {
            setParam("iid", "");
        }
        if (apiQueryKey != null) {
            setParam("queryKey", valueToString(apiQueryKey));
        } else {
            setParam("queryKey", "");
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
        if (apiMultiTag != null) {
            setParam("multiTag", valueToString(apiMultiTag));
        } else {
            setParam("multiTag", "");
        }
        if (apiModuleId != null) {
            setParam("moduleId", valueToString(apiModuleId));
        } else {
            setParam("moduleId", "");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ActivityGetGfActListResponse> getResponseClazz() {
        return ActivityGetGfActListResponse.class;
    }

    @Override
    public String getRestUrl() {
        // The path is appended to ApiUrls.baseUrl each time this method runs.
        return ApiUrls.baseUrl + "/v1/activity/getGfActList";
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiModuleId(Long apiModuleId) {
        this.apiModuleId = apiModuleId;
    }

    public void setApiMultiTag(String apiMultiTag) {
        this.apiMultiTag = apiMultiTag;
    }

    public void setApiPageNum(Integer apiPageNum) {
        this.apiPageNum = apiPageNum;
    }

    public void setApiPageSize(Integer apiPageSize) {
        this.apiPageSize = apiPageSize;
    }

    public void setApiQueryKey(String apiQueryKey) {
        this.apiQueryKey = apiQueryKey;
    }
}
