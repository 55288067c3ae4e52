/*
 * Describes the request that loads a profile entry keyed by fid. getPathParams places the id into
 * the single {fid} placeholder of the URL template, and the reply is parsed as
 * FeedsProfileResponse.
 */
package com.zenvolio.app.network.restful.api.request.feed;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 类描述:拉取个人主页信息
 */
public class FeedsProfileParam extends AbstractParam {

    public FeedsProfileParam(String cancelAt) {
        super(cancelAt);
    }

    @Override
    public int getMethod() {
        // Returns 0, the value shared by the template-based requests here.
        return 0;
    }

    @Override
    public Class<FeedsProfileResponse> getResponseClazz() {
        return FeedsProfileResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.BASE_URL + "/v1/feeds/profile?fid={fid}&";
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public Map<String, String> getPathParams() {
        // The fid key is always written, as an empty string when no id was set.
        if (this.apiFid != null) {
            setPathParams("fid", this.valueToString(this.apiFid));
        } else {
            setPathParams("fid", "");
        }
        return pathParams;
    }

    public void setApiFid(Long fid) {
        this.apiFid = fid;
    }

    public Long getApiFid() {
        return this.apiFid;
    }

    private Long apiFid;

}
