/*
 * Builds a request that creates a role group for one club. Unlike the query requests, it sends cid
 * as a body parameter from getParams and leaves the path parameters empty. The reply is read as a
 * plain ApiResponse.
 */
package com.zenvolio.app.network.restful.api.request.chat;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

/**
 * 创建角色分组
 */

public class RoleGroupCreateParam extends AbstractParam {
    private String apiCid;

    public RoleGroupCreateParam(String url) {
        super(url);
    }

    public String getApiCid() {
        return apiCid;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        // Returns 1, the code shared with the destroy request, while the query requests that fill
        // URL placeholders return 0.
        return 1;
    }

    /**
     * Sets cid on every call, so the latest setter value is sent. A null cid is sent as an empty
     * string rather than left out.
     */
    @Override
    public Map<String, String> getParams() {
        if(apiCid!=null){
            setParam("cid",valueToString(apiCid));
        }else {
            setParam("cid","");
        }
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        return pathParams;
    }

    @Override
    public Class<ApiResponse> getResponseClazz() {
        return ApiResponse.class;
    }

    @Override
    public String getRestUrl() {
        return ApiUrls.chatBaseUrl+"/v1/role/group/create";
    }

    public void setApiCid(String apiCid) {
        this.apiCid = apiCid;
    }
}
