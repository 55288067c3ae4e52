/*
 * Builds the paged request sent to /v1/mate/getJoinList. Callers set the ids and paging values,
 * and getParams writes mateId, iid, uid, rid, pageSize and pageNum into the inherited params map,
 * using an empty string for each null field. The request uses method code 1, and the reply is
 * parsed as MateGetJoinListResponse, a list of JoinMate records.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

public class MateGetJoinListParam extends AbstractParam {


    // 同行活动 id
    private Long apiMateId;

    // 用户id
    private Long apiUid;

    private Long apiRid;

    private Long apiIid;

    // 每页显示条数
    private Integer apiPageSize;

    // 翻页页数
    private Integer apiPageNum;

    /**
     * Leaves every field null, so pageSize and pageNum go out empty unless set.
     */
    public MateGetJoinListParam(String requestId) {
        super(requestId);
    }

    public Long getApiIid() {
        return apiIid;
    }

    public Long getApiMateId() {
        return apiMateId;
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
        return this.headers;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }

    /**
     * Example: apiMateId 42, apiPageSize 20 and apiPageNum null give mateId "42", pageSize "20"
     * and pageNum "". The ids left null give empty iid, uid and rid.
     */
    @Override
    public Map<String, String> getParams() {

        if (this.apiMateId != null)
            this.setParam("mateId", valueToString(this.apiMateId));
        else
            this.setParam("mateId", "");

        if (this.apiIid != null)
            this.setParam("iid", valueToString(this.apiIid));
        else
            this.setParam("iid", "");

        if (this.apiUid != null)
            this.setParam("uid", valueToString(this.apiUid));
        else
            this.setParam("uid", "");

        if (this.apiRid != null)
            this.setParam("rid", valueToString(this.apiRid));
        else
            this.setParam("rid", "");

        // Paging values go out as text from valueToString. No range check is made, so 0 or
        // negative numbers are sent as given.
        if (this.apiPageSize != null)
            this.setParam("pageSize", valueToString(this.apiPageSize));
        else
            this.setParam("pageSize", "");

        if (this.apiPageNum != null)
            this.setParam("pageNum", valueToString(this.apiPageNum));
        else
            this.setParam("pageNum", "");

        // Returns the inherited map itself, not a copy.
        return this.params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return this.pathParams;
    }

    @Override
    public Class<MateGetJoinListResponse> getResponseClazz() {
        return MateGetJoinListResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/mate/getJoinList";
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiMateId(Long apiMateId) {
        this.apiMateId = apiMateId;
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
