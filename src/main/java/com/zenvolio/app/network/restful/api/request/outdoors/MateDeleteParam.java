/*
 * Builds the request sent to /v1/mate/delete. Callers set the four boxed ids, and getParams writes
 * mateId, uid, rid and iid into the inherited params map, sending an empty string for any id left
 * null. The request uses method code 1 and the URL BASE_URL plus the path.
 */
package com.zenvolio.app.network.restful.api.request.outdoors;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

public class MateDeleteParam extends AbstractParam {


    // 删除同行活动 id
    private Long apiMateId;

    // 用户id
    private Long apiUid;

    private Long apiRid;

    private Long apiIid;

    /**
     * Leaves all four ids null, so any id not set before getParams is sent empty.
     */
    public MateDeleteParam(String requestId) {
        super(requestId);
    }

    public Long getApiIid() {
        return apiIid;
    }

    public Long getApiMateId() {
        return apiMateId;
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
     * Example: apiMateId 42 with the others null gives mateId "42" and empty uid, rid and iid.
     */
    @Override
    public Map<String, String> getParams() {

        if (this.apiMateId != null)
            this.setParam("mateId", valueToString(this.apiMateId));
        else
            this.setParam("mateId", "");

        if (this.apiUid != null)
            this.setParam("uid", valueToString(this.apiUid));
        else
            this.setParam("uid", "");

        if (this.apiRid != null)
            this.setParam("rid", valueToString(this.apiRid));
        else
            this.setParam("rid", "");

        if (this.apiIid != null)
            this.setParam("iid", valueToString(this.apiIid));
        else
            this.setParam("iid", "");

        // Returns the inherited map itself, not a copy.
        return this.params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return this.pathParams;
    }

    /**
     * The reply is parsed as the plain ApiResponse rather than a class made for this request.
     */
    @Override
    public Class<ApiResponse> getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/mate/delete";
    }

    public void setApiIid(Long apiIid) {
        this.apiIid = apiIid;
    }

    public void setApiMateId(Long apiMateId) {
        this.apiMateId = apiMateId;
    }

    public void setApiRid(Long apiRid) {
        this.apiRid = apiRid;
    }

    public void setApiUid(Long apiUid) {
        this.apiUid = apiUid;
    }
}
