/*
 * Builds the paged, filtered request sent to /v1/mate/getList. Callers set the ids, the tag,
 * module, multi-tag and query filters, and the paging values. getParams then writes eight keys
 * into the inherited params map, giving each null field an empty string. The request uses method
 * code 1, and the reply is parsed as MateGetListResponse.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class MateGetListParam extends AbstractParam {

    private Long apiRid;

    private Long apiIid;

    // 同行标签tag
    private String apiTag;

    // 同行模块module
    private Long apiModuleId;

    /**
     * Sent as given under multiTag, separately from the single tag. How several tags are packed
     * into this one string isn't set here.
     */
    private String apiMultiTag;

    /**
     * Free text sent under queryKey. No trimming or length check is applied before sending.
     */
    private String apiQueryKey;

    // 每页条数
    private Integer apiPageSize;

    // 翻页页数
    private Integer apiPageNum;

    /**
     * Leaves every filter null, so an unset filter is sent as an empty value rather than dropped.
     */
    public MateGetListParam(String requestId) {
        super(requestId);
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

    public Long getApiRid() {
        return apiRid;
    }

    public String getApiTag() {
        return apiTag;
    }

    @Override
    public Map<String, String> getHeaders() {
        return this.headers;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    /**
     * Writes all eight keys on every call, in an order unlike the fields'. Example: apiTag
     * "hiking", apiPageNum 2 and the rest null give tag "hiking" and pageNum "2", with empty iid,
     * rid, queryKey, pageSize, multiTag and moduleId.
     */
    @Override
    public Map<String, String> getParams() {

        if (this.apiIid != null)
            this.setParam("iid", valueToString(this.apiIid));
        else
            this.setParam("iid", "");

        if (this.apiRid != null)
            this.setParam("rid", valueToString(this.apiRid));
        else
            this.setParam("rid", "");

        if (this.apiQueryKey != null)
            this.setParam("queryKey", valueToString(this.apiQueryKey));
        else
            this.setParam("queryKey", "");

        if (this.apiPageSize != null)
            this.setParam("pageSize", valueToString(this.apiPageSize));
        else
            this.setParam("pageSize", "");

        if (this.apiPageNum != null)
            this.setParam("pageNum", valueToString(this.apiPageNum));
        else
            this.setParam("pageNum", "");

        if (this.apiMultiTag != null)
            this.setParam("multiTag", valueToString(this.apiMultiTag));
        else
            this.setParam("multiTag", "");

        if (this.apiModuleId != null)
            this.setParam("moduleId", valueToString(this.apiModuleId));
        else
            this.setParam("moduleId", "");

        if (this.apiTag != null)
            this.setParam("tag", valueToString(this.apiTag));
        else
            this.setParam("tag", "");

        // Returns the inherited map itself, not a copy.
        return this.params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return this.pathParams;
    }

    /**
     * The reply carries the page counts, the activity list and the banners, all parsed by
     * MateGetListResponse.
     */
    @Override
    public Class<MateGetListResponse> getResponseClazz() {
        return MateGetListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/mate/getList";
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

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    public void setApiTag(String apiTag) {
        this.apiTag = apiTag;
    }
}
