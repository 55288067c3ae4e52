/*
 * Describes one call to the note-list endpoint. Callers fill the optional fields through the
 * setters. getParams then hands each field to the inherited setParam under its wire key and
 * returns the inherited params map. getRestUrl appends a fixed path to ApiUrls.baseUrl, and
 * getResponseClazz names ActivityNoteListAppResponse as the reply type. Headers and path
 * parameters are returned untouched. Values are copied only inside getParams, so a setter called
 * after that call takes effect only when getParams runs again.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class ActivityNoteListAppParam extends AbstractParam {

    /**
     *api中 iid:领队的iid， queryKey等于 UserInfo时需要此字段；rid:普通用户rid, queryKey 等于 JoinUser和Banner 时需要此字段
     */


    private Long apiIid;

    /**
     * Sent as moduleId; like every field here it stays null until its setter runs.
     */
    private Long apiModuleId;

    private Integer apiPageNum;

    private Integer apiPageSize;

    private String apiQueryKey;

    private Long apiRid;

    private String apiTag;

    public ActivityNoteListAppParam(String url) {
        super(url);
    }


    public Long getApiIid() {
        return apiIid;
    }

    public Long getApiModuleId() {
        return apiModuleId;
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

    public Long getApiRid() {
        return apiRid;
    }

    public String getApiTag() {
        return apiTag;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }


    @Override
    public int getMethod() {
        // Constant method code 1, shared with the other form-parameter requests in this package;
        // the path-parameter request below uses 0.
        return 1;
    }

    @Override
    public Map<String, String> getParams() {

        // A null field is still sent, as an empty string, so all seven keys go out on every call;
        // with only apiPageNum set, pageNum carries its text and the other six keys are empty.
        if (null != apiIid) {
            setParam("iid", valueToString(apiIid));
        } else {
            setParam("iid", "");
        }

        if (null != apiRid) {
            setParam("rid", valueToString(apiRid));
        } else {
            setParam("rid", "");
        }

        if (null != apiQueryKey) {
            setParam("queryKey", valueToString(apiQueryKey));
        } else {
            setParam("queryKey", "");
        }

        if (null != apiTag) {
            setParam("tag", valueToString(apiTag));
        } else {
            setParam("tag", "");
        }

        if (null != apiPageSize) {
            setParam("pageSize", valueToString(apiPageSize));
        } else {
            setParam("pageSize", "");
        }

        if (null != apiPageNum) {
            setParam("pageNum", valueToString(apiPageNum));
        } else {
            setParam("pageNum", "");
        }

        if (null != apiModuleId) {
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
    public Class<ActivityNoteListAppResponse> getResponseClazz() {
        return ActivityNoteListAppResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.baseUrl + "/v1/activity/note/list/app";
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiModuleId(Long apiModuleId) {
        this.apiModuleId = apiModuleId;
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

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    public void setApiTag(String apiTag) {
        this.apiTag = apiTag;
    }
}
