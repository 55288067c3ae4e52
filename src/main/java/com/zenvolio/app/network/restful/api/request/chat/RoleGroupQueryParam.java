/*
 * Builds a request that looks up role groups by role name, with the reply read as
 * RoleGroupQueryResponse. The name travels only through the {roleName} placeholder in the URL from
 * getRestUrl. getPathParams supplies it, and the body params map is returned untouched.
 */
package com.zenvolio.app.network.restful.api.request.chat;

import com.zenvolio.app.config.ApiUrls;
import com.zenvolio.app.network.restful.api.AbstractParam;

import java.util.Map;

/**
 * 按角色名查询角色分组
 */

public class RoleGroupQueryParam extends AbstractParam {
    private String apiRoleName;

    public RoleGroupQueryParam(String url) {
        super(url);
    }

    public String getApiRoleName() {
        return apiRoleName;
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Override
    public int getMethod() {
        return 0;
    }

    @Override
    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public Map<String, String> getPathParams() {
        // Always sets roleName, and null becomes "", so the placeholder is never left without a
        // value. Because it is rebuilt per call, it reflects the latest setApiRoleName.
        if(apiRoleName!=null){
            setPathParams("roleName",valueToString(apiRoleName));
        }else {
            setPathParams("roleName","");
        }
        return pathParams;
    }

    @Override
    public Class<RoleGroupQueryResponse> getResponseClazz() {
        return RoleGroupQueryResponse.class;
    }

    @Override
    public String getRestUrl() {
        // The placeholder name must match the "roleName" key that getPathParams sets.
        return ApiUrls.chatBaseUrl+"/v1/role/group/query?&roleName={roleName}";
    }

    public void setApiRoleName(String apiRoleName) {
        this.apiRoleName = apiRoleName;
    }
}
