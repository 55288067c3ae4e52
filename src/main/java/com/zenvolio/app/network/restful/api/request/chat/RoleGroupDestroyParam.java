/*
 * Builds a request that deletes a club's role group. Its structure matches the create request: cid
 * goes into body params when getParams is called, path params stay empty, and the reply is read as
 * a plain ApiResponse. Only the URL differs.
 */
package com.zenvolio.app.network.restful.api.request.chat;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;
import com.zenvolio.app.network.restful.api.ApiResponse;

import java.util.Map;

/**
 * 删除角色分组
 */

public class RoleGroupDestroyParam extends AbstractParam {
    private String apiCid;

    public RoleGroupDestroyParam(String url) {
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
        // Returns 1, like the create request, so cid goes out through getParams and not through
        // the URL.
        return 1;
    }

    /**
     * Refreshed on each call. A null apiCid yields cid "" rather than no key, so the server always
     * receives the field.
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
        return ApiUrls.chatBaseUrl+"/v1/role/group/destroy";
    }

    public void setApiCid(String apiCid) {
        this.apiCid = apiCid;
    }
}
